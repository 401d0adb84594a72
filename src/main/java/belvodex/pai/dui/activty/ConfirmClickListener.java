/*
 * Confirm action for RandomActivity's numeric input dialog. When pressed, it reads the builder's
 * text field and writes the text onto the button that opened the dialog, then closes the dialog in
 * every case.
 */
package belvodex.pai.dui.activty;

import android.widget.EditText;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the input text onto the button unless it is empty. generateRandomNumbers parses it later
 * as an int.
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
        EditText editText = builder.getEditText();
        Intrinsics.checkExpressionValueIsNotNull(editText, "builder.editText");
        String value = editText.getText().toString();
        // An empty entry keeps the button's previous text, so a blank value never reaches the
        // later parse.
        if (value.length() > 0) {
            button.setText(value);
        }

        qMUIDialog.dismiss();

    }
}
