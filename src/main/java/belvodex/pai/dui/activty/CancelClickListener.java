package belvodex.pai.dui.activty;

import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;

/**
 * Stateless, so one shared instance serves every dialog.
 */
final class CancelClickListener implements c_2.b_2 {

    public static final CancelClickListener instance;

    @Override
    public final void a(b_2 qMUIDialog, int index) {

        qMUIDialog.dismiss();

    }

    static {
        instance = new CancelClickListener();

    }
}
