package belvodex.pai.dui.activty;

import android.widget.EditText;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the raw input text onto the button. generateRandomNumbers parses it later as an int.
 */
final class ConfirmClickListener implements QMUIDialogAction.ActionListener {
    final QMUIDialog.EditTextDialogBuilder builder;
    final QMUIButton button;

    ConfirmClickListener(QMUIDialog.EditTextDialogBuilder builder, QMUIButton button) {
        this.builder = builder;
        this.button = button;
    }

    @Override
    public final void onClick(QMUIDialog qMUIDialog, int index) {
        // Reads the text field from the same builder that made the dialog.
        EditText editText = builder.getEditText();
        Intrinsics.checkExpressionValueIsNotNull(editText, "builder.editText");
        String value = editText.getText().toString();
        button.setText(value);

        qMUIDialog.dismiss();

    }
}
