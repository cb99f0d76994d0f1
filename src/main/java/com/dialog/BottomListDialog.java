/*
 * Bottom sheet that lists strings and has a cancel button. The constructor keeps the array as a
 * list. initView, called from the base onCreate, builds a BottomDialogAdapter, gives it the list
 * and wires the clicks. An item tap reports its position to the listener and then closes the
 * sheet.
 */
package com.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvera.lawyeruser.R;
import com.ixvera.lawyeruser.databinding.DialogBottomListBinding;

import java.util.Arrays;
import java.util.List;

public class BottomListDialog extends BaseCommonBottomDialog<DialogBottomListBinding> {

    private List<String> list;
    private BottomDialogAdapter adapter;
    private OnDialogListClickListener listener;
    public BottomListDialog(@NonNull Context context, String[] array) {
        super(context);
        // Arrays.asList gives a fixed-size view backed by the array, so later writes to the array
        // show up in the list.
        list= Arrays.asList(array);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected void initView() {
        adapter=new BottomDialogAdapter();
        binding.rvBottomDialog.setAdapter(adapter);
        adapter.setNewInstance(list);
        initClick();
    }

    private void initClick(){
        binding.tvCancel.setOnClickListener(view -> dismiss());

        // With no listener set, tapping an item does nothing and the dialog stays open.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(null!=listener){
                listener.onClick(position);
                dismiss();
            }
        });
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public void setListener(OnDialogListClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListClickListener{
        void onClick(int position);
    }
}
