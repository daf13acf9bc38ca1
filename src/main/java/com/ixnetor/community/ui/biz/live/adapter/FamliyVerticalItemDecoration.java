/*
 * Adds a fixed 10dp gap above every item in a RecyclerView list and no space on the other three
 * sides. The context passed to the constructor is kept for the density conversion.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.util.DensityUtil;

public class FamliyVerticalItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private LinearGradient topShader;
    private LinearGradient bottomShader;

    private int shaderHeight;
    private Context context;
    private int colorWhite;
    private int colorAlaphWhite;
    private Xfermode xfermode;

    public FamliyVerticalItemDecoration(Context context) {
        this.context = context;
    }

    private void init() {
        colorWhite = Color.parseColor("#ffffffff");
        colorAlaphWhite = Color.parseColor("#00ffffff");
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        shaderHeight = DensityUtil.dip2px(context, 3f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(xfermode);
        topShader = new LinearGradient(0, 0, 0, shaderHeight, colorAlaphWhite, colorWhite, Shader.TileMode.CLAMP);
    }

    /**
     * The gap is applied to every item, including the first, and it is converted from dp to pixels
     * on each call. The other three sides are set to 0, overwriting whatever the superclass call
     * placed in outRect.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DensityUtil.dip2px(context,10f);
        outRect.left = 0;
        outRect.bottom = 0;
        outRect.right = 0;
    }
}
