/*
 * Lets the player edit the list of wheel options and then opens the wheel. initViews reads every
 * stored ZhuanpanEntity into options, builds the list adapter over that list, and wires the add,
 * delete and save buttons. addOption and the delete buttons change the adapter's data, and
 * saveOptions writes options back as the new rows. findCachedView serves every view lookup and
 * keeps the views it finds for later calls.
 */
package belvodex.pai.dui.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import belvodex.pai.dui.R;
import belvodex.pai.dui.ViewIds;
import belvodex.pai.dui.common.BaseContentActivity;
import belvodex.pai.dui.entity.ZhuanpanEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * Edits the prize wheel's options: they are added and removed here, and saving replaces the
 * stored ZhuanpanEntity rows before the wheel opens.
 */
public final class EditZhuanpanActivity extends BaseContentActivity {
    /**
     * Option texts in stored order; initViews fills it before the adapter is built, and
     * saveOptions writes it back.
     */
    private final List<String> options = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_zhuanpan;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(ViewIds.topbar);
        topBar.setTitle("编辑转盘");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Each stored row becomes one option, in the order LitePal returns them.
        for (ZhuanpanEntity entity : LitePal.findAll(ZhuanpanEntity.class)) {
            options.add(entity.getContent());
        }
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option, options) {
            @Override
            protected void convert(BaseViewHolder holder, String option) {
                holder.setText(R.id.tvOption, option);
            }
        };
        adapter.addChildClickViewIds(R.id.btnDelete);
        // A tap on a row's delete button removes that row by its adapter position; nothing is
        // written until save.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> adapter.removeAt(position));
        RecyclerView list = (RecyclerView) findCachedView(ViewIds.optionList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findCachedView(ViewIds.btnAdd).setOnClickListener(v -> addOption());
        findCachedView(ViewIds.btnSave).setOnClickListener(v -> saveOptions());
        loadInterstitial();
        showBanner((FrameLayout) findCachedView(ViewIds.bannerContainer));
    }

    private void addOption() {
        EditText input = (EditText) findCachedView(ViewIds.etOption);
        // Trimmed so that only whitespace counts as empty, e.g. "  sing " is added as "sing".
        String option = input.getText().toString().trim();
        if (option.isEmpty()) {
            Toast.makeText(mActivity, "选项不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.addData(option);
        input.setText("");
    }

    private void saveOptions() {
        if (options.isEmpty()) {
            Toast.makeText(mActivity, "请至少添加一个选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every old row is deleted before the new ones are saved, so the table ends up equal to
        // the list, duplicates included.
        LitePal.deleteAll(ZhuanpanEntity.class);
        for (String option : options) {
            ZhuanpanEntity entity = new ZhuanpanEntity();
            entity.setContent(option);
            entity.save();
        }
        // Opens the wheel with no extras and then finishes, so Back from the wheel skips this
        // editor.
        AnkoInternals.internalStartActivity(this, ZhuanpanActivity.class, new Pair[0]);
        finish();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A stored null reads as absent, so an id with no view is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
