/*
 * Dialog action that only dismisses its dialog; the one static instance holds no state, so every
 * input dialog RandomActivity builds shares it.
 */
package belvodex.pai.dui.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelClickListener implements QMUIDialogAction.ActionListener {

    public static final CancelClickListener instance;

    @Override
    public final void onClick(QMUIDialog qMUIDialog, int index) {

        qMUIDialog.dismiss();

    }

    static {
        instance = new CancelClickListener();

    }
}
