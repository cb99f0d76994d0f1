package com.dialog;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.lawyeruser.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Plain string rows for BottomListDialog.
 */
public class BottomDialogAdapter extends CommonQuickAdapter<String> {
    public BottomDialogAdapter() {
        super(R.layout.item_bottom_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(com.ixvera.network.R.id.tv_content, item);
        View lineView = helper.getView(R.id.view_line);
        // Hides the divider only for the row at the last index (size 5 → position 4); a reused
        // row shows it again.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() + 1 == getData().size()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
