package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView implements MediaPlayer.OnVideoSizeChangedListener{

    private int mVideoWidth;
    private int mVideoHeight;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the size and requests no relayout, so it takes effect on the next measure pass.
     */
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { //this is called automatically by Android for measuring View.
        /*
        public static int getDefaultSize (int size, int measureSpec) : one of many measure() and setMeasuredDimension() methods reponsible with sizing a view
        size: how big the view wants to be
        measureSpec: Constraints imposed by the parent.
        This returns the size of the view to use. When MeasureSpec mode is EXACTLY, that is the size the view will be, not size parameter. Otherwise the size passed in is returned.
         */
        //logic below determine scaling mode. This case, choose to keep the video's aspect ratio by sizing the dimensions down if necessary.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // Until a video size is known, the getDefaultSize result is kept; this guard also keeps
        // every division below off a zero denominator.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            /*
            public static int getMode (int measureSpec) :Extracts the mode from the supplied measure specification.
            measureSpec: the measure spec to pull the mode from
            returns: the mode of the measure specification
             */
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec); //Extracts the size from the supplied measure specification.
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                width = widthSize;
                height = heightSize;
                // adjust size based on aspect ratio
                if ( mVideoWidth * height  < width * mVideoHeight ) {
                    width = height * mVideoWidth / mVideoHeight;
                } else if ( mVideoWidth * height  > width * mVideoHeight ) {
                    height = width * mVideoHeight / mVideoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                width = widthSize;
                height = mVideoHeight * width / mVideoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSize) { //MeasureSpec.AT_MOST: mode in which the child can be as large as it wants up to a specific size.
                    height = heightSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                height = heightSize;
                width = mVideoWidth * height / mVideoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                }
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                width = mVideoWidth;
                height = mVideoHeight;
                // Height is clamped first and width rescaled from it; the width check then sees
                // that rescaled width, so a video too big both ways ends inside both limits with
                // its ratio kept, apart from integer truncation.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSize) {
                    // too tall, decrease both width and height
                    height = heightSize;
                    width = mVideoWidth * height / mVideoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSize) {
                    // too wide, decrease both width and height
                    width = widthSize;
                    height = mVideoHeight * width / mVideoWidth;
                }
            }
        }
        setMeasuredDimension(width, height); //MUST call. Sets the actual measured dimensions for this view.
    }

    /*
    public void onVideoSizeChanged (MediaPlayer mp, int width, int height) : Called to indicate the video size
    mp: the MediaPlayer corresponding to this callback
    width: the width of the video
    height: the height of the video
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read back from the player, not taken from the callback arguments.
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        // A zero dimension leaves the last fixed surface size and layout as they were.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            // The buffer matches the video's pixels and is scaled to whatever size onMeasure
            // picks.
            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
            requestLayout(); //Call this when something has changed which has invalidated the layout of this view.
        }
    }
}
