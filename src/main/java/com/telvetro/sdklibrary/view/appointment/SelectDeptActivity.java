/*
 * Lets the user pick a department from a server-provided list and returns the choice to the
 * calling screen. init puts an "all departments" entry with an empty code at the head of deptList.
 * getData appends the fetched departments after it and shows the result, and a text watcher
 * filters that same list by name as the user types. Tapping a row puts its code, name and level
 * into a result intent and finishes.
 */
package com.telvetro.sdklibrary.view.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.adapter.appointment.SelectDeptAdapter;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.model.appointment.SelectDeptModel;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectDeptActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SelectDeptActivity";

    private View mCommonBack;
    private EditText edit_search;
    private RecyclerView mRecyclerView;
    private SelectDeptAdapter mAdapter;

    /**
     * Full unfiltered list; search results are built from it and it is shown again when the query
     * is cleared.
     */
    private List<SelectDeptModel> deptList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dept);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        // Runs before the fetch started in initData, so this entry stays first, ahead of the
        // appended server list.
        SelectDeptModel allDept = new SelectDeptModel();
        allDept.setName("全部科室");
        allDept.setCode("");
        deptList.add(allDept);
    }

    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);
        //标题栏
        TextView mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("科室选择");

        //头部搜索
        edit_search = findViewById(R.id.edit_search);
        edit_search.setHint("请输入科室名称搜索");

        //科室列表
        mRecyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager mLLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLLayoutManager);
        // Starts with no data, so the empty view set below shows until the fetch succeeds; a
        // failed fetch leaves it showing.
        mAdapter = new SelectDeptAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        //搜索监听
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a query of only spaces restores the full list.
                String s = editable.toString().trim();
                if (!StringUtils.isEmpty(s)) {
                    List<SelectDeptModel> searchList = new ArrayList<>();
                    if (deptList != null) {
                        for (int i = 0; i < deptList.size(); i++) {

                            // Plain case-sensitive substring match on the name, keeping the
                            // original order; for example a query of "ab" keeps "Lab" but not
                            // "LAB".
                            if (deptList.get(i).getName().contains(s)) {
                                searchList.add(deptList.get(i));
                            }
                        }
                    }
                    mAdapter.setNewData(searchList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(deptList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mCommonBack.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectDeptModel deptModel = (SelectDeptModel) Objects.requireNonNull(adapter.getItem(position));
                if (deptModel != null) {
                    Intent intent = new Intent();
                    // Code, name and level all go back as strings; the "all departments" entry
                    // returns an empty code.
                    intent.putExtra("deptId", deptModel.getCode());
                    intent.putExtra("deptName", deptModel.getName());
                    intent.putExtra("dept_level", String.valueOf(deptModel.getLevel()));
                    // Result code 10086 is what the caller receives in onActivityResult together
                    // with this intent.
                    setResult(10086, intent);
                    finish();
                }
            }
        });
    }

    public void getData() {
        ConsultCtrl.getListForReservationV3(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                // The parsed list is appended to deptList rather than replacing it, which keeps
                // the seeded entry at the head, and the combined list is then shown.
                List<SelectDeptModel> list = FastJsonUtil.getListObjects(data, SelectDeptModel.class);
                if (list != null) {
                    deptList.addAll(list);
                    mAdapter.setNewData(deptList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                // Failure only shows the server message; the list stays empty apart from the
                // seeded entry, which has not been shown yet.
                ToastUtil.showMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        }
    }
}
