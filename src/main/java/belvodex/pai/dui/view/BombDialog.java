/*
 * A dialog that inflates its layout in onCreate and closes on a tap on its content or outside it;
 * the bomb board shows one when a bomb cell is tapped.
 */
package belvodex.pai.dui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import belvodex.pai.dui.R;

/**
 * Tells the player that a bomb went off; a tap closes it.
 */
public class BombDialog extends Dialog {
    public BombDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = View.inflate(getContext(), R.layout.dialog_bomb, null);
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }
}
