/*
 * A RelativeLayout that shows one image with a delete icon over it. The image is loaded from
 * either a URL or a local file. Clicks on the delete icon go to a listener set from outside, so
 * the owner decides what deleting means.
 */
package app.texas.com.devilfishhouse.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.myUtils.BitmapUitls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class DeleteImage extends RelativeLayout {
    private ImageView _delete;
    private ImageView iv_borrowicon;
    private onDeleteIconListener deleteListener;
    private RequestManager mImageLoder;
    public DeleteImage(Context context) {
        this(context,null);
    }

    public DeleteImage(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DeleteImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // Attaching the inflated layout to this view is what lets initView find both image views
        // by id.
        LayoutInflater.from(context).inflate(R.layout.item_delete_image,this,true);
        initView();
    }

    private void initView(){
        _delete= (ImageView) findViewById(R.id.iv_delete);
        iv_borrowicon= (ImageView) findViewById(R.id.iv_borrowIcon);
        _delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
             // With no listener set, the click does nothing. The listener receives the delete icon
             // view, not this whole layout.
             if(deleteListener!=null){
                 deleteListener.delet(_delete);
             }
            }
        });
    }
    public void setBorrwoIcon(String url, Context context){
        BitmapUitls.getInstance().display(iv_borrowicon,url);
    }
    public void setFireBorrowIcon(File file, Context context){
        try {
            // Any exception thrown while starting the Glide load is caught and dropped, which
            // leaves the image view unchanged.
            Glide.with(context).load(file).into(iv_borrowicon);
        }catch (Exception e){
        }
    }

    public void setDeleteHide(){
        _delete.setVisibility(View.GONE);
    }

    public void setDeleteListener(onDeleteIconListener listener){
        this.deleteListener=listener;
    }

    /**
     * Callback for the delete icon. setDeleteListener holds one listener at a time, and each call
     * replaces the previous one.
     */
    public interface onDeleteIconListener{
        void delet(ImageView deltetIcon);
    }
}
