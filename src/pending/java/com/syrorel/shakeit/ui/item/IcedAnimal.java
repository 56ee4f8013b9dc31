/*
 * Compound view showing an unhappy bear or seal under eighteen ice pieces that can be faded away
 * one at a time, after which the animal can be swapped to its happy image. init inflates the
 * layout, looks up the ice views and the animal, and loads the fade animations. setType should run
 * before changeAnimal, since changeAnimal reads the type it stores. disAppear finds ice pieces by
 * resource name, so it depends on the layout ids ice_1 to ice_18.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto.AlarmDismissType;

public class IcedAnimal extends RelativeLayout {
    private Context mContext = null;
    
    private ImageView mAnimal = null;
    /**
     * Set by setType and read by changeAnimal; while it is null, changeAnimal shows the seal.
     */
    private AlarmDismissType mType = null;
    
    private Animation mFadeOutAnim = null;
    private Animation mFadeInAnim = null;
    
    private RelativeLayout mLayout = null;
    private RelativeLayout mIceLayout = null;
    
    private ImageView mIce1 = null;
    private ImageView mIce2 = null;
    private ImageView mIce3 = null;
    private ImageView mIce4 = null;
    private ImageView mIce5 = null;
    private ImageView mIce6 = null;
    private ImageView mIce7 = null;
    private ImageView mIce8 = null;
    private ImageView mIce9 = null;
    private ImageView mIce10 = null;
    private ImageView mIce11 = null;
    private ImageView mIce12 = null;
    private ImageView mIce13 = null;
    private ImageView mIce14 = null;
    private ImageView mIce15 = null;
    private ImageView mIce16 = null;
    private ImageView mIce17 = null;
    private ImageView mIce18 = null;
    
    public IcedAnimal(final Context context) {
        super(context);
        init(context);
    }
    
    public IcedAnimal(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IcedAnimal(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void init(final Context context) {
        mContext = context;
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (RelativeLayout) inflater.inflate(R.layout.iced_animal, this, true);
        
        mIceLayout = (RelativeLayout) findViewById(R.id.ice_layout);
        // Moves the ice container to the top of its parent's drawing order, above siblings drawn
        // earlier such as the animal when they share that parent.
        mIceLayout.bringToFront();
        
        mIce1 = (ImageView) findViewById(R.id.ice_1);
        mIce2 = (ImageView) findViewById(R.id.ice_2);
        mIce3 = (ImageView) findViewById(R.id.ice_3);
        mIce4 = (ImageView) findViewById(R.id.ice_4);
        mIce5 = (ImageView) findViewById(R.id.ice_5);
        mIce6 = (ImageView) findViewById(R.id.ice_6);
        mIce7 = (ImageView) findViewById(R.id.ice_7);
        mIce8 = (ImageView) findViewById(R.id.ice_8);
        mIce9 = (ImageView) findViewById(R.id.ice_9);
        mIce10 = (ImageView) findViewById(R.id.ice_10);
        mIce11 = (ImageView) findViewById(R.id.ice_11);
        mIce12 = (ImageView) findViewById(R.id.ice_12);
        mIce13 = (ImageView) findViewById(R.id.ice_13);
        mIce14 = (ImageView) findViewById(R.id.ice_14);
        mIce15 = (ImageView) findViewById(R.id.ice_15);
        mIce16 = (ImageView) findViewById(R.id.ice_16);
        mIce17 = (ImageView) findViewById(R.id.ice_17);
        mIce18 = (ImageView) findViewById(R.id.ice_18);
        // Each call moves that piece to the top of its parent's drawing order. When the pieces
        // share a parent, ice_18 ends up drawn topmost and ice_1 lowest.
        mIce1.bringToFront();
        mIce2.bringToFront();
        mIce3.bringToFront();
        mIce4.bringToFront();
        mIce5.bringToFront();
        mIce6.bringToFront();
        mIce7.bringToFront();
        mIce8.bringToFront();
        mIce9.bringToFront();
        mIce10.bringToFront();
        mIce11.bringToFront();
        mIce12.bringToFront();
        mIce13.bringToFront();
        mIce14.bringToFront();
        mIce15.bringToFront();
        mIce16.bringToFront();
        mIce17.bringToFront();
        mIce18.bringToFront();
        
        mAnimal = (ImageView) findViewById(R.id.animal);
        
        mFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        mFadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        // Without fill-after, a view returns to its normal look when the fade-out ends instead of
        // staying transparent.
        mFadeOutAnim.setFillAfter(false);
    }
    
    /**
     * Only Shake gets the bear; every other value, null included, gets the seal.
     */
    public void setType(AlarmDismissType type) {
    	mType = type;
    	
    	if (AlarmDismissType.Shake == type) {
    		mAnimal.setImageResource(R.drawable.bear_unhappy);
    	} else {
    		mAnimal.setImageResource(R.drawable.seal_unhappy);
    	}
    }
    
    /**
     * i selects the piece by name. For example, disAppear(3) builds "ice_3" and resolves it to the
     * id of ice_3 through getIdentifier. The piece's fade-out is started and it is set GONE in the
     * same call.
     */
    public void disAppear(final int i) {
    	View v = mLayout.findViewById(getResources().getIdentifier("ice_" + i, "id", mContext.getPackageName()));
        v.startAnimation(mFadeOutAnim);
        v.setVisibility(View.GONE);
    }
    
    /**
     * The image is switched to the happy variant between the fade-out and fade-in calls, both made
     * on the animal view. The type stored by setType decides whether the bear or the seal is
     * shown.
     */
    public void changeAnimal() {
    	mAnimal.startAnimation(mFadeOutAnim);

    	if (AlarmDismissType.Shake == mType) {
    		mAnimal.setImageResource(R.drawable.bear_happy);
    	} else {
    		mAnimal.setImageResource(R.drawable.seal_happy);
    	}
    	mAnimal.startAnimation(mFadeInAnim);
    }
}
