/*
 * Shows a list of Company contacts passed in the intent extra relation_list and lets the user call
 * them. Tapping a row dials that company's mobile number, and the ok button dials the first entry.
 * The money action opens a dialog that shows the given amount under the 佣金 title. ButterKnife
 * binds the views before init builds the adapter, because init uses recyclerView.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.Company;
import app.texas.com.devilfishhouse.myUtils.AppUtils;

import butterknife.ButterKnife;

import com.garrolor.utils.iosDialog.AlertDialog;

import java.util.List;

public class RelationPersonActivity extends Activity implements RelationPersonAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    RelationPersonAdapter adapter;
    List<Company> companyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_person);
        ButterKnife.bind(this);
        init();
    }

    public void onCancel() {
        finish();
    }

    public void onOk() {
        // Uses position 0; a null item returns without dialing.
        Company company = adapter.getItem(0);
        if (company == null) return;
        AppUtils.callPhoneDirect(RelationPersonActivity.this, company.getMobile());

    }

    /**
     * 将数据传到list并且填充
     */
    private void init() {
        // The extra is read as a List of Company through an unchecked cast, and the adapter is
        // built from that list.
        companyList = (List<Company>) getIntent().getExtras().get("relation_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelationPersonAdapter(companyList, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Company company = adapter.getItem(position);
        String phone = company.getMobile();
        // A company with no mobile number is skipped instead of being dialed.
        if (phone == null) return;
        AppUtils.callPhoneDirect(RelationPersonActivity.this, phone);
    }

    @Override
    public void onMoneyClick(View view, int position, String money) {
        // The amount string is shown as the dialog message as given.
        new AlertDialog(RelationPersonActivity.this)
                .builder()
                .setTitle("佣金")
                .setMsg(money)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();

    }
}
