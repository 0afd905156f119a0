/*
 * Supplies banner images: each banner item is taken as a VodIndexBean.DataBean and its pic2 image
 * is loaded through GlideUtils, falling back to pic when pic2 is empty, with a placeholder shown
 * meanwhile.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.utils.GlideUtils;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's data list must hold DataBean items; any other object throws
        // ClassCastException here.
        VodIndexBean.DataBean bean = (VodIndexBean.DataBean) path;
        if (TextUtils.isEmpty(bean.getPic2())){
            GlideUtils.loadImageView(context, bean.getPic(), imageView, R.mipmap.hd_placeholder);
        }else {
            GlideUtils.loadImageView(context, bean.getPic2(), imageView, R.mipmap.hd_placeholder);
        }
    }
}
