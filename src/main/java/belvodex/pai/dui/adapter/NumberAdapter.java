/*
 * Shows each drawn number as text in its own cell; the constructor passes no list, so items are
 * added later.
 */
package belvodex.pai.dui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import belvodex.pai.dui.R;

/**
 * The drawn random numbers, one cell each.
 */
public class NumberAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public NumberAdapter() {
        super(R.layout.item_number);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer number) {
        holder.setText(R.id.tvNumber, String.valueOf(number));
    }
}
