package belvodex.pai.dui.activty;

import android.widget.EditText;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.qmuiteam.qmui.widget.dialog.c_2;

import f.w.d.j;

/**
 * Copies the raw input text onto the button. generateRandomNumbers parses it later as an int.
 */
final class ConfirmClickListener implements c_2.b_2 {
    final b_2.a builder;
    final QMUIButton button;

    ConfirmClickListener(b_2.a builder, QMUIButton button) {
        this.builder = builder;
        this.button = button;
    }

    @Override
    public final void a(b_2 qMUIDialog, int index) {
        // Reads the text field from the same builder that made the dialog.
        EditText editText = builder.B();
        j.b(editText, "builder.editText");
        String value = editText.getText().toString();
        button.setText(value);

        qMUIDialog.dismiss();

    }
}
