package biz.brimenix.ringtone.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows four dots in a row, one per equal-width cell, which grow to 1.5x and shrink back one after
 * another; the dot colour comes from the background the view was given.
 */
public class ViewLoadingDotsGrow extends LinearLayout {

    private Context context;

    private ObjectAnimator[] dotAnimators;
    private ImageView[] dots;

    private GradientDrawable dotShape = new GradientDrawable();

    boolean laidOut = false;

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        //Setup me
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupDots();
    }

    private void startAnimations() {
        // A fresh set of animators replaces the array on every cycle, so only the current cycle's
        // animators can be reached for cleanup.
        dotAnimators = new ObjectAnimator[4];
        //Loop Counter
        int i = 0;
        //Loop through number of dots
        while (i < 4) {
            //animators
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f);

            //Grow, then shrink back
            dotAnimators[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], pvhX, pvhY);
            // One repeat in REVERSE mode gives one grow pass and one shrink pass, so each dot runs
            // 600 ms in all.
            dotAnimators[i].setRepeatCount(1);
            dotAnimators[i].setRepeatMode(ObjectAnimator.REVERSE);
            dotAnimators[i].setDuration(300);
            // Start delays are 0, 300, 600 and 900 ms, so the last dot starts at 900 ms and ends
            // at 1500 ms.
            dotAnimators[i].setStartDelay(i * 300);
            dotAnimators[i].start();
            //Increment Counter
            i = i + 1;
        }
        //Repeat the animations with a listener
        dotAnimators[3].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startAnimations();
            }
        });
    }

    /**
     * The background is read before it is made transparent; swapping that order would lose the
     * colour and leave every dot gray.
     */
    private void setupDots() {

        int dotColor;

        //First, determine the color for dots
        //Get color from this view's background as Color Drawable
        Drawable background = getBackground();

        if (background instanceof ColorDrawable) {
            dotColor = ((ColorDrawable) background).getColor();
        } else {
            //set the default Color as GRAY
            dotColor = Color.GRAY;
        }

        //Setup the parent view
        //Remove Background
        setBackgroundColor(Color.TRANSPARENT);

        //Remove previous views
        removeAllViews();

        //Create and populate the array for dots as ImageViews
        //Dots are added in a horizontal param such that they are aligned horizontally
        dots = new ImageView[4];

        //Create a drawable for background
        //The color of all dots is the background color of the view
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(dotColor);
        // The 200x200 size only holds until the first layout, when onLayout gives each dot its own
        // square size.
        dotShape.setSize(200, 200);

        //Add the dots and layout them equally with equal spacing
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 splits the full width equally among the four cells.
        lp.weight = 1;

        LinearLayout[] layouts = new LinearLayout[4];

        for (int i = 0; i < 4; i++) {
            layouts[i] = new LinearLayout(context);
            layouts[i].setGravity(Gravity.CENTER);
            layouts[i].setLayoutParams(lp);

            //Create new ImageView
            dots[i] = new ImageView(context);
            //Set the background of same color always
            dots[i].setBackgroundDrawable(dotShape);
            //Add the dots to linear layout
            layouts[i].addView(dots[i]);
            //Add the layouts to main dots container
            addView(layouts[i]);
        }
    }

    /**
     * Running animators must be stopped here, or the last dot's listener keeps calling
     * startAnimations after the view is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator array is only filled after the first layout, so a detach before that lands
        // in the catch.
        try {
            for (int i = 0; i < 4; i++) {
                // isStarted also covers an animator still in its start delay.
                if (dotAnimators[i].isStarted()) {
                    // Listeners are removed before end(), since end() fires onAnimationEnd, which
                    // would start a new cycle.
                    dotAnimators[i].removeAllListeners();
                    dotAnimators[i].end();
                    dotAnimators[i].cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Setting layout params requests another layout pass; without this flag that pass would
        // reset the sizes and restart the animations each time.
        if (!laidOut) {
            laidOut = true;
            //Setup dots layout params
            //We need square-shaped views
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getWidth() / 6, getWidth() / 6);
            //We yet have to apply them to our dots
            for (int i = 0; i < 4; i++) {
                // All dots share one square size of width/6. At 600 px wide each cell is 150 px
                // and each dot 100 px, which the 1.5x scale brings to exactly 150.
                dots[i].setLayoutParams(lp);
            }
            // The animations start only once the dot sizes are known.
            startAnimations();
        }
    }

}
