/*
 * Connects the views of a CellDetailFragment layout to that fragment's fields and later releases
 * them. The constructor finds 22 required views by id in the given root view, checks each one's
 * type and assigns it to its field. unbind sets those same 22 fields to null and then drops its
 * own reference to the fragment. For that reason unbind can succeed only once per binding object.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class CellDetailFragment_ViewBinding<T extends CellDetailFragment> implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; it becomes null at the end of unbind, which
     * is the state the guard in unbind checks.
     */
    protected T target;

    /**
     * Utils.findRequiredViewAsType throws if an id is absent from source or the view has another
     * type, naming the quoted field in the message. A layout mismatch therefore fails here in the
     * constructor rather than leaving a field null.
     */
    public CellDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // The field and the id have different names here (tvTitle from tv_title_text), so renaming
        // either side means changing this line too.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
        target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_housePrice, "field 'tvHousePrice'", TextView.class);
        target.tvOnSale = Utils.findRequiredViewAsType(source, R.id.tv_on_sale, "field 'tvOnSale'", TextView.class);
        target.tvOnRent = Utils.findRequiredViewAsType(source, R.id.tv_on_rent, "field 'tvOnRent'", TextView.class);
        target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
        target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
        target.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
        target.tvDes4 = Utils.findRequiredViewAsType(source, R.id.tv_des4, "field 'tvDes4'", TextView.class);
        target.tvDes5 = Utils.findRequiredViewAsType(source, R.id.tv_des5, "field 'tvDes5'", TextView.class);
        target.tvDes6 = Utils.findRequiredViewAsType(source, R.id.tv_des6, "field 'tvDes6'", TextView.class);
        target.tvDes7 = Utils.findRequiredViewAsType(source, R.id.tv_des7, "field 'tvDes7'", TextView.class);
        target.tvDes8 = Utils.findRequiredViewAsType(source, R.id.tv_des8, "field 'tvDes8'", TextView.class);
        target.tvDes9 = Utils.findRequiredViewAsType(source, R.id.tv_des9, "field 'tvDes9'", TextView.class);
        target.tvDes10 = Utils.findRequiredViewAsType(source, R.id.tv_des10, "field 'tvDes10'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
        target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
        target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        // The map view is looked up under the id mpaview exactly as written; the layout resource
        // must use the same spelling or binding throws.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mpaview, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local once, so the null check and all the assignments below work
        // on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view_pager = null;
        target.tvTitle = null;
        target.tvHousePrice = null;
        target.tvOnSale = null;
        target.tvOnRent = null;
        target.tvDes1 = null;
        target.tvDes2 = null;
        target.tvDes3 = null;
        target.tvDes4 = null;
        target.tvDes5 = null;
        target.tvDes6 = null;
        target.tvDes7 = null;
        target.tvDes8 = null;
        target.tvDes9 = null;
        target.tvDes10 = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
        target.tvContent4 = null;
        target.tvContent5 = null;
        target.tvPicNum = null;
        target.mMapView = null;

        // Clearing the reference last makes any second unbind call hit the IllegalStateException
        // above instead of silently repeating.
        this.target = null;
    }
}
