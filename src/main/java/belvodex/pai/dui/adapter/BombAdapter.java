/*
 * Draws each bomb board cell from an icon resource id, and overrides that icon for positions
 * listed as hit or opened.
 */
package belvodex.pai.dui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import belvodex.pai.dui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bomb board's cells: a hit bomb and an opened cell show their own icons, the others their
 * item's icon.
 */
public class BombAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final List<Integer> bombHitPositions = new ArrayList<>();
    public final List<Integer> openedPositions = new ArrayList<>();

    public BombAdapter() {
        super(R.layout.item_bomb);
    }

    /**
     * Chooses the icon by the holder's layout position, so both lists hold positions. A hit is
     * tested first and wins if a position is in both lists. A change to a list shows only after
     * the cell is bound again.
     */
    @Override
    protected void convert(BaseViewHolder holder, Integer icon) {
        int position = holder.getLayoutPosition();
        if (bombHitPositions.contains(position)) {
            icon = R.mipmap.zd_hit;
        } else if (openedPositions.contains(position)) {
            icon = R.mipmap.zd_open;
        }
        holder.setImageResource(R.id.ivBomb, icon);
    }
}
