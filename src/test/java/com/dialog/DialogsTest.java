/*
 * Drives the app's dialogs in a Robolectric activity and checks what they show and which callbacks
 * fire on a tap. The CommonDialog tests share one helper that wires every listener to append a tag
 * to a shared list, so each test asserts both the callbacks and their order from that list. The
 * bottom list and pay dialogs register their own listeners into the same list.
 */
package com.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lawyeruser.R;
import com.tencent.qcloud.tuikit.tuichat.ui.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty in every test;
     * its tags record callback order.
     */
    private final List<String> calls = new ArrayList<>();

    private CommonDialog showCommon(OperatingHintsDialogConfig config) {
        CommonDialog dialog = new CommonDialog(activity, config);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {
                calls.add("left");
            }

            @Override
            public void rightOnClick() {
                calls.add("right");
            }
        });
        // Registered next to the button listeners, so an input dialog's tags show whether the text
        // arrives before or after the right-button tag.
        dialog.setInputContentListener(text -> calls.add("input:" + text));
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmDialogShowsTextAndFallsBackToDefaultTitle() {
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("确定拉黑!");
        CommonDialog dialog = showCommon(config);

        // The config sets no title, so the title view shows the dialog's default text.
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确定拉黑!", ((TextView) dialog.findViewById(R.id.tv_input)).getText().toString());
        // With isInput left at its default, the edit box is hidden and the content shows in
        // tv_input instead.
        assertEquals(View.GONE, dialog.findViewById(R.id.ed_input).getVisibility());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());

        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(List.of("left"), calls);
        // A left tap both reports "left" and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogHandsTrimmedTextBeforeRightClick() {
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.title = new SpannableString("举报");
        config.isInput = true;
        config.isLeftButtonShow = false;
        CommonDialog dialog = showCommon(config);

        assertEquals("举报", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_input).getVisibility());
        // Turning off the left button also hides the view with id view, as this assertion expects.
        assertEquals(View.GONE, dialog.findViewById(R.id.view).getVisibility());
        ((TextView) dialog.findViewById(R.id.ed_input)).setText("  spam  ");
        dialog.findViewById(R.id.sure).performClick();
        // The padded "  spam  " arrives trimmed to "spam", and its tag comes before "right", so
        // the text is handed over before the right-button callback.
        assertEquals(List.of("input:spam", "right"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomListShowsRowsAndReportsTappedPosition() {
        BottomListDialog dialog = new BottomListDialog(activity, new String[]{"拉黑", "举报"});
        dialog.setListener(position -> calls.add("row" + position));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_bottom_dialog);
        // Under Robolectric a dialog's RecyclerView binds no rows until it is measured and laid
        // out by hand, so getChildCount would be zero without these calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);

        assertEquals(2, list.getChildCount());
        assertEquals("举报", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // Only the last row hides its divider: of the two rows, row 0 shows view_line and row 1
        // does not.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_line).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view_line).getVisibility());

        // Tapping row 1 reports its position to the listener and dismisses the dialog.
        list.getChildAt(1).performClick();
        assertEquals(List.of("row1"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payDialogRejectsEmptyAmountAndHandsTypedOne() {
        PayDialog dialog = new PayDialog(activity);
        dialog.setFileName("起诉状");
        dialog.setResultListener(calls::add);
        dialog.show();
        assertEquals("文书类型：起诉状", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        dialog.findViewById(R.id.tv_sure).performClick();
        // Idles the main looper so any posted toast is shown before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedCustomToast("请输入金额", android.R.id.message));
        // An empty amount only toasts; the dialog stays open and the listener receives nothing.
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.money)).setText("50");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The typed amount reaches the listener as the raw string "50".
        assertEquals(List.of("50"), calls);
        assertFalse(dialog.isShowing());
    }
}
