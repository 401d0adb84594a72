/*
 * Binds the side menu's rows: each item is a drawable id set on the row's icon, and the list
 * passed in gives the rows in order.
 */
package belvodex.pai.dui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import belvodex.pai.dui.R;

import java.util.List;

/**
 * The side menu's rows, one icon each.
 */
public class MenuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MenuAdapter(List<Integer> icons) {
        super(R.layout.item_menu, icons);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.ivMenuIcon, icon);
    }
}
