/*
 * Lists parent organizations parsed from a JSON configuration string and lets the user filter them
 * by name. The parsed InfoBean holds the full list, and the adapter shows either that list or a
 * filtered copy built on each search. Tapping a row passes that organization's code and name to
 * IntentUtil.AppointmentRecord and closes this screen, so the choice is carried forward rather
 * than returned to a caller.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral.getinstitutions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.home.twowayreferral.InfoBean;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telvetro.sdklibrary.InitBaseInfo;
import com.telvetro.sdklibrary.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class GetInstitutionsActivity extends BaseAppCompatActivity implements GetInstitutionsContact.View {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.search_view)
    CommonSearchView searchView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    GetJIGouAdapter getJIGouAdapter;
    InfoBean infoBean;
    String tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_institutions);
        // Binding needs the layout inflated by setContentView to find the annotated views, and it
        // comes before initCreate so those fields are already set by then.
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        titleView.getTvTitle().setText("选择机构");
        tip = "搜索机构";
        searchView.setTvHint(tip + "");

        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(infoManager);

        Gson gson = new Gson();
        // The adapter and the search filter both read infoBean's parent list, so this parse must
        // succeed before either is used.
        infoBean = gson.fromJson(InitBaseInfo.getOrgCnopConfigInfo(), InfoBean.class);
        getJIGouAdapter = new GetJIGouAdapter(infoBean.getParentOrgInfo());
        recyclerView.setAdapter(getJIGouAdapter);

        getJIGouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than from infoBean, so after a
                // search the position maps into the filtered list, not the full one.
                InfoBean.ParentOrgInfoBean parentOrgInfoBean = (InfoBean.ParentOrgInfoBean) getJIGouAdapter.getData().get(position);
                IntentUtil.AppointmentRecord(GetInstitutionsActivity.this, parentOrgInfoBean.getParentOrgCode(), parentOrgInfoBean.getParentOrgName());
                GetInstitutionsActivity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        searchView.setSearchViewListener(new CommonSearchView.ISearchViewListener() {
            @Override
            public void confirmSearch(CharSequence charSequence) {
                checkExistStatus(charSequence.toString());
            }
        });
    }

    /**
     * Filters by a plain, case-sensitive substring match on the organization name, keeping the
     * order of the full list.
     */
    public void checkExistStatus(String checkString) {
        List<InfoBean.ParentOrgInfoBean> parentOrgInfoBeanList = new ArrayList<>();
        // An empty query, such as a cleared search box, hands the original list back to the
        // adapter instead of building a copy that matches every name.
        if (TextUtils.isEmpty(checkString)) {
            getJIGouAdapter.setNewData(infoBean.getParentOrgInfo());
        } else {
            for (int i = 0; i < infoBean.getParentOrgInfo().size(); i++) {
                // For example, a query of "North" keeps "North Clinic" and "Northgate Hospital"
                // but not "north clinic".
                if (infoBean.getParentOrgInfo().get(i).getParentOrgName().contains(checkString)) {
                    parentOrgInfoBeanList.add(infoBean.getParentOrgInfo().get(i));
                }
            }
            getJIGouAdapter.setNewData(parentOrgInfoBeanList);
        }
    }
}
