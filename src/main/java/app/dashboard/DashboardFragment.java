/*
 * Builds the home dashboard screen. onCreateView binds the views, fills them from cached values in
 * the "Mypreference" SharedPreferences, and wires taps that launch service activities or open one
 * of three dialogs. onResume calls loadBalance, which refreshes the balance, the news ticker and
 * the banners from the server, writes them back to the same preferences, and may show the
 * unpaid-account dialog. That dialog's pay button runs payId, which ends in the confetti dialog.
 * Ads and categories load through loadAds the first time the ad container scrolls into view,
 * guarded by Dashboard.adsRequested. A Timer advances the banner pager until onDestroyView cancels
 * it.
 */
package app.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.CategoryAdapter;
import app.api.ApiService;
import app.util.AdPagerAdapter;
import app.util.AlertHelper;
import app.util.BannerAdapter;
import app.util.FontUtils;
import app.util.LoadingDialog;
import app.util.PageTransformer;
import app.util.PrefKeys;
import com.app.sharimpaymobile.R;
import com.app.sharimpaymobile.Activity.Addmoney;
import com.app.sharimpaymobile.Activity.Dashboard;
import com.app.sharimpaymobile.Activity.Dynamic_operator;
import com.app.sharimpaymobile.Activity.Edit_profile;
import com.app.sharimpaymobile.Activity.Google_play;
import com.app.sharimpaymobile.Activity.Login;
import com.app.sharimpaymobile.Activity.MAtm.Activity_mATM;
import com.app.sharimpaymobile.Activity.Mobile_Recharge;
import com.app.sharimpaymobile.Activity.Notification;
import com.app.sharimpaymobile.Activity.Pan_card;
import com.app.sharimpaymobile.Activity.Payout;
import com.app.sharimpaymobile.Activity.QRCode;
import com.app.sharimpaymobile.Activity.Remitter_number;
import com.app.sharimpaymobile.Activity.activity_aeps;
import com.app.sharimpaymobile.Activity.cms_page;
import com.app.sharimpaymobile.Activity.operator;
import com.app.sharimpaymobile.Classes.ViewPagerCustomDuration;
import com.app.sharimpaymobile.Dto.Request.getbal_dto;
import com.app.sharimpaymobile.Dto.Request.payForId_dto;
import com.app.sharimpaymobile.Dto.Request.product_req_dto;
import com.app.sharimpaymobile.Dto.Response.getbalres_dto;
import com.app.sharimpaymobile.Dto.Response.payForIdres_dto;
import com.app.sharimpaymobile.Dto.Response.productlist_res;
import com.app.sharimpaymobile.Network.RetrofitClientInstance;
import com.spiddekauga.android.ui.showcase.MaterialShowcaseView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import org.json.JSONArray;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Screen state lives in instance fields filled by onCreateView; cardOpen tracks the revealed
 * balance card. The static prefs, shadowView and clicksBlocked fields, and the static view fields
 * of the nested dialogs, are shared by every instance.
 */
public class DashboardFragment extends Fragment {

    /**
     * Grows the view from a circle centred at x = view.getRight(), y = 0. The start radius is 300
     * px and the end radius is 1.1 times the larger side, so a 600 x 400 card ends at 660 px. This
     * covers the corner that lies farthest from the centre.
     */
    private void showCircularReveal(View view) {
        float finalRadius = Math.max(view.getWidth(), view.getHeight());

        Animator circularReveal = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal = ViewAnimationUtils.createCircularReveal(view, view.getRight(), 0, 300,
                    finalRadius * 1.1f);
        }
        // Uses the same 400 ms duration as hideCircularReveal, so opening and closing the card
        // take equal time.
        circularReveal.setDuration(400);

        // Both views are made visible before the animator starts, because a reveal on a hidden
        // view would not be seen. transLayout is the backdrop whose tap handler closes the card
        // again.
        view.setVisibility(View.VISIBLE);
        transLayout.setVisibility(View.VISIBLE);
        circularReveal.start();

    }

    /**
     * Sets the message text and shows the confetti dialog. The particle stream cannot start yet,
     * because it needs the width of konfettiView, which is only known after the view has been laid
     * out.
     */
    private void showCongrats(String msg) {
        congratsDialog.messageText.setText(msg);
        congratsDialog.show();
        CongratsDialog.konfettiView.setVisibility(View.VISIBLE);
        // Waits for the first layout pass in which konfettiView is visible. It then removes itself
        // so the stream starts once rather than on every later layout.
        CongratsDialog.konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The emitter starts on the first layout pass while the view is visible, and the
                // listener then removes itself.
                if (CongratsDialog.konfettiView.getVisibility() == View.VISIBLE) {
                    CongratsDialog.konfettiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    CongratsDialog.konfettiView.build()
                            .addColors(new int[]{getResources().getColor(R.color.yellow2), getResources().getColor(R.color.pink), getResources().getColor(R.color.dgreen2),
                                    getResources().getColor(R.color.blue22), getResources().getColor(R.color.orange)})
                            .setDirection(0D, 359D)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, CongratsDialog.starShape, CongratsDialog.triangleShape, CongratsDialog.confettiShape)
                            .addSizes(new Size(12, 5f))
                            .setPosition(0f, CongratsDialog.konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(120,4000L);

                }
            }
        });

        // Each call replaces the listener. The dialog closes itself when the last active particle
        // system ends, so the user does not have to dismiss it.
        CongratsDialog.konfettiView.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, ParticleSystem particleSystem, int activeSystems) {

            }

            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, ParticleSystem particleSystem, int activeSystems) {
                // Close the dialog once the last particle system has finished
                if (activeSystems == 0)
                    congratsDialog.dismiss();
            }
        });
    }

    /**
     * The three dialogs are built first because the listeners near the end of this method reach
     * the dialogs' views through static fields that the dialog constructors fill. Cached
     * preference values are shown at once; loadBalance in onResume later replaces them with server
     * data.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dashboard, container, false);

        unpaidDialog  = new UnpaidDialog(getContext(), R.style.ThemeDialogCustom);
        congratsDialog = new CongratsDialog(getContext(), R.style.ThemeDialogCustom);
        cmsDialog = new CmsDialog(getContext(), R.style.ThemeDialogCustom);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        bannerPager = rootView
                .findViewById(R.id.pager);

        msgText               =  rootView.findViewById(R.id.msg);
        cmsLayout             =  rootView.findViewById(R.id.cms);
        noticountLayout       =  rootView.findViewById(R.id.noticount);
        categoryRecycler      =  rootView.findViewById(R.id.vertical_list);

        cv3Layout             =  rootView.findViewById(R.id.cv3);
        cv4Layout             =  rootView.findViewById(R.id.cv4);
        noticountLayout       =  rootView.findViewById(R.id.noticount);
        adContainer       =  rootView.findViewById(R.id.rl_Ad);
        addUserLayout   =  rootView.findViewById(R.id.adduser);
        kycLayout   =  rootView.findViewById(R.id.kyc);
        prepaidLayout       =  rootView.findViewById(R.id.prepaid);
        dthServiceLayout         =  rootView.findViewById(R.id.dth_ser);
        panLayout         =  rootView.findViewById(R.id.pan);
        dthConnLayout     =  rootView.findViewById(R.id.dth_conn);
        microAtmLayout =  rootView.findViewById(R.id.microatm);
        aepsBalanceText             =  rootView.findViewById(R.id.aepsbal);
        scanLayout          =  rootView.findViewById(R.id.scanll);
        aepsLayout          =  rootView.findViewById(R.id.aeps);

        electricityLayout       =  rootView.findViewById(R.id.electricity);
        loanLayout       =  rootView.findViewById(R.id.loan_);
        balanceLayout       =  rootView.findViewById(R.id.blnc);
        dthLayout               =  rootView.findViewById(R.id.dth);
        payoutLayout             =  rootView.findViewById(R.id.payout);
        gasLayout               =  rootView.findViewById(R.id.gas);
        // The shimmer placeholder is stored on the Dashboard class. The scroll listener starts it,
        // and the loadAds callbacks stop and hide it.
        Dashboard.shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        landlineLayout               =  rootView.findViewById(R.id.landline);
        scrollView               =  rootView.findViewById(R.id.sv);
        moneyLayout             =  rootView.findViewById(R.id.money);
        rootRelative               =  rootView.findViewById(R.id.rl);
        rlllLayout               =  rootView.findViewById(R.id.rlll);
        bellLayout               =  rootView.findViewById(R.id.bell);
        transLayout               =  rootView.findViewById(R.id.transll);
        cardLayout               =  rootView.findViewById(R.id.card);
        add1Layout               =  rootView.findViewById(R.id.add1);
        add2Layout               =  rootView.findViewById(R.id.add2);
        add3Layout               =  rootView.findViewById(R.id.add3);
        add4Layout               =  rootView.findViewById(R.id.add4);
        tv1Text               =  rootView.findViewById(R.id.tv1);
        tv2Text               =  rootView.findViewById(R.id.tv2);
        tv3Text               =  rootView.findViewById(R.id.tv3);
        postpaidLayout               =  rootView.findViewById(R.id.postpaid);
        fastagLayout               =  rootView.findViewById(R.id.fastag_);
        insuranceLayout               =  rootView.findViewById(R.id.insurance);
        shadowView               =  rootView.findViewById(R.id.shadowView);
        amountRangeText               =  rootView.findViewById(R.id.amountRangeTv);
        balanceText               =  rootView.findViewById(R.id.balance);
        walletIcon               =  rootView.findViewById(R.id.wallet);
        loaderSmall               =  rootView.findViewById(R.id.loaderSmall);
        adPager         =  rootView.findViewById(R.id.pager2);
        dotsIndicator       =  rootView
                .findViewById(R.id.worm_dots_indicator);

        googlePlayLayout               =  rootView.findViewById(R.id.googleplay);
        hotelLayout               =  rootView.findViewById(R.id.hotel);

        // The host activity must be a Dashboard, or this cast throws. The reference is used to
        // swap fragments and to anchor alerts.
        dashboard = (Dashboard) getActivity();

        // Resetting the flag to an empty string lets each newly created view request ads again the
        // first time the ad container scrolls into view.
        Dashboard.adsRequested = "";

        // Assigns the static prefs field. The tap handlers and the network callbacks read and
        // write through this same instance.
        prefs = getContext().getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);

        progressDialog = new LoadingDialog(getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);

        // The key is the string form of PrefKeys.NOTIFICATION_COUNT. The bell handler writes back
        // under the same key, so the badge and the stored count stay in step.
        notificationCount = prefs.getInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), 0);
        if (notificationCount > 0) {
            noticountLayout.setVisibility(View.VISIBLE);
        } else {
            noticountLayout.setVisibility(View.GONE);
        }

        // Any missing key gives null here. userType is dereferenced right away, so that preference
        // must exist whenever this view is created.
        userName = prefs.getString("name", null);
        currentBalance = prefs.getString("currentBalance", null);
        aepsBalance = prefs.getString(PrefKeys.AEPS_BALANCE, null);
        userType = prefs.getString("userType", null);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        parentId = prefs.getString("parentId", null);
        newsText = prefs.getString("news", null);

        // Retailer accounts do not get the add-user tile, which leads to ServiceFragment.
        if (userType.contentEquals("Retailer"))
            addUserLayout.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getContext());

        categoryRecycler.setLayoutManager(layoutManager);

        try {
            if (getActivity() != null) {
                // The showcase is built 800 ms after this method returns, from the activity and
                // walletIcon, and only if the fragment had an activity when the post was
                // scheduled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialShowcaseView.d_2(dashboard)
                                .g(walletIcon)
                                .h("Add Money")
                                .b(Color.argb(255, 14, 78, 241))
                                .d(Color.argb(255, 0, 186, 242))
                                .c("Add money to your wallet through UPI/Credit/Debit Card")
                                .e("Got It")
                                .f("1")
                                .i();
                    }
                }, 800);
            }
        } catch (Exception e) {

        }

        // scrollBounds is only an output buffer. getLocalVisibleRect overwrites it on every scroll
        // event.
        Rect scrollBounds;

        scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // The View scroll-change listener exists only on API 23 and later. On older devices
        // neither the lazy ad load nor the scan-button fade is wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the ads once the ad container scrolls into view
                    if (adContainer.getLocalVisibleRect(scrollBounds)) {
                        if (Dashboard.adsRequested != null || !Dashboard.adsRequested.isEmpty()) {
                            // The "yes" value makes sure only one request is made. loadAds sets
                            // the flag back to "" on failure or a "Fail" reply, so a later scroll
                            // retries.
                            if (!Dashboard.adsRequested.contentEquals("yes")) {
                                Dashboard.adsRequested = "yes";
                                Dashboard.shimmerLayout.startShimmer();
                                loadAds();
                            }
                        }
                    }

                    // Only the size of the step is checked. Scrolling from 100 to 140 gives +40
                    // and hides the scan button, while scrolling up to 50 leaves it hidden. The
                    // button returns only when scrollY reaches 0. The visibility checks keep each
                    // fade from starting when the button is already in its target state.
                    if (scrollY - oldScrollY > 0) {
                        if (scanLayout.getVisibility() == View.VISIBLE)
                            fadeOut(scanLayout);
                    } else if (scrollY == 0) {
                        if (scanLayout.getVisibility() == View.GONE)
                            fadeIn(scanLayout);
                    }
                }
            });
        }

        // Marks the home tab in the activity's bottom bar: only its indicator is visible, and its
        // icon takes the primary-dark tint while the other four use the footer colour.
        Dashboard.homeIndicator.setVisibility(View.VISIBLE);
        Dashboard.secondIndicator.setVisibility(View.INVISIBLE);
        Dashboard.thirdIndicator.setVisibility(View.INVISIBLE);
        Dashboard.fourthIndicator.setVisibility(View.INVISIBLE);
        Dashboard.fifthIndicator.setVisibility(View.INVISIBLE);
        Dashboard.homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        Dashboard.fifthIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.thirdIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.secondIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        Dashboard.fourthIcon.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

        amountRangeText.setText(userName);

        // Shows the cached balances right away so the card is not empty while loadBalance runs.
        balanceText.setText("₹ " + currentBalance);
        aepsBalanceText.setText("₹ " + aepsBalance);

        try {
            // On API 24 and later the styled Spanned is set directly. The older path passes it
            // through String.valueOf, which drops the spans, so the ticker shows plain text there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                msgText.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String generatedMsg = String.valueOf(HtmlCompat.fromHtml(newsText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                msgText.setText(generatedMsg);
            }

            // A marquee-ellipsized TextView scrolls only while it is selected. Any exception in
            // this block, for example from a missing news value, leaves the previous text in
            // place.
            msgText.setSelected(true);

        } catch (Exception e) {

        }

        try {
            String jsonResponse;

            // banner_list holds the JSON array text that loadBalance stores. Each element must be
            // an object with an imgUrl string. A JSONException stops the loop and keeps the
            // entries added before it.
            jsonResponse = prefs.getString("banner_list", null);

            JSONArray jsonArray = new JSONArray(jsonResponse);

            // Clearing first keeps the list from growing each time the view is recreated.
            // bannerList is never null here, because the field initializer creates it.
            if (bannerList != null) {
                bannerList.clear();
            }

            for (int i = 0; i < jsonArray.length(); i++) {

                String imgUrl = jsonArray.getJSONObject(i).getString("imgUrl");
                HashMap<String, String> banner = new HashMap<>();
                banner.put("imgUrl", imgUrl);
                bannerList.add(banner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter receives the bannerList instance itself, so it sees the entries filled in
        // above.
        bannerAdapter = new BannerAdapter(getContext(), bannerList);

        // The true argument draws pages in reverse order, as ViewPager's transformer contract
        // allows.
        bannerPager.setPageTransformer(true, new PageTransformer());

        bannerPager.setAdapter(bannerAdapter);

        dotsIndicator.setViewPager(bannerPager);

        dashboard = (Dashboard) getActivity();

        handler = new Handler();
        // Auto-advance the banner pager; onDestroyView cancels the timer
        swipeTimer = new Timer();
        // The first auto-slide comes 4 s after creation and the next ones every 6 s at a fixed
        // rate. The ticks run on the Timer's thread; AutoSlideTask moves the page on the UI
        // thread.
        swipeTimer.scheduleAtFixedRate(new AutoSlideTask(), 4000, 6000);

        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardOpen becomes true at once, but it returns to false only when the hide
                // animation ends in hideCircularReveal.
                if (!cardOpen) {
                    cardOpen = true;
                    showCircularReveal(cardLayout);
                }
                else {
                    if (cardOpen) {
                        hideCircularReveal(cardLayout);
                    }
                }
            }
        });

        addUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the host activity's content to ServiceFragment through
                // Dashboard.loadFragment.
                dashboard.loadFragment(new ServiceFragment());
            }
        });

        kycLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static openedFrom value on Edit_profile before launching it from the
                // dashboard.
                Edit_profile.openedFrom = "";
                Intent i = new Intent(getContext(), Edit_profile.class);
                startActivity(i);
            }
        });

        aepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), activity_aeps.class);

                startActivity(i);

            }
        });

        payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Payout.class);

                startActivity(i);

            }
        });

        scanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getContext(), QRCode.class);
                startActivity(i);
            }
        });

        // The backdrop shown by showCircularReveal closes the card when tapped outside it.
        transLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardOpen)
                    hideCircularReveal(cardLayout);
            }
        });

        // The first three add-money tiles pass the label of their amount TextView as the "amount"
        // extra.
        add1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Addmoney.class);
                i.putExtra("amount", tv1Text.getText().toString());

                startActivity(i);
            }
        });

        add2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Addmoney.class);
                i.putExtra("amount", tv2Text.getText().toString());

                startActivity(i);
            }
        });

        add3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Addmoney.class);
                i.putExtra("amount", tv3Text.getText().toString());

                startActivity(i);
            }
        });

        add4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Addmoney.class);
                // The fourth tile has no preset, so it passes a single space instead of an amount
                // label.
                i.putExtra("amount", " ");

                startActivity(i);
            }
        });

        bellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is reset and committed synchronously only when it is non-zero. The
                // badge is hidden before the notification screen opens.
                if (notificationCount > 0) {
                    notificationCount = 0;
                    prefs.edit().putInt(String.valueOf(PrefKeys.NOTIFICATION_COUNT), notificationCount).commit();
                    noticountLayout.setVisibility(View.GONE);
                }
                Intent i = new Intent(getContext(), Notification.class);

                startActivity(i);
            }
        });

        microAtmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Activity_mATM.class);
                startActivity(i);

            }
        });

        moneyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), Remitter_number.class);
                startActivity(i);

            }
        });

        googlePlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the static clicksBlocked flag is true, the service tiles that check it
                // ignore taps. The from_ extra carries the service key into the launched activity.
                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Google_play.class);
                    i.putExtra("from_", "GooglePlay");
                    startActivity(i);
                }
            }
        });

        prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Mobile_Recharge.class);
                    i.putExtra("from_", "Prepaid");
                    startActivity(i);
                }

            }

        });

        postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Mobile_Recharge.class);
                    i.putExtra("from_", "Postpaid");
                    startActivity(i);
                }

            }

        });

        dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    // DTH opens the operator screen, while FASTag, the DTH service and connection
                    // tiles, electricity, gas, loan, landline and insurance all open
                    // Dynamic_operator with their own from_ key.
                    Intent i = new Intent(getContext(), operator.class);
                    i.putExtra("from_", "DTH");
                    startActivity(i);
                }

            }
        });
        fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "FASTag");
                    startActivity(i);
                }

            }

        });

        dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "DTHService");
                    startActivity(i);
                }

            }

        });

        dthConnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "DTHConnection");
                    startActivity(i);
                }

            }

        });

        panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Pan_card.class);

                    startActivity(i);
                }

            }

        });

        cmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are also checked against clicksBlocked here, so a blocked state keeps the
                // CMS dialog closed.
                if (!clicksBlocked) {
                    cmsDialog.show();
                }

            }

        });

        // These static fields belong to the CmsDialog instance built at the top of this method.
        // Tapping the biller option tints it as selected and the ref option as unselected, then
        // opens cms_page.
        CmsDialog.billerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CmsDialog.billerImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                CmsDialog.refImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                Intent i = new Intent(getActivity(), cms_page.class);
                startActivity(i);
            }
        });

        // The ref option only swaps the two tints and opens no screen.
        CmsDialog.refLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CmsDialog.refImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                CmsDialog.billerImage.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
            }
        });

        // Tapping the dialog's root layout dismisses it.
        CmsDialog.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cmsDialog.dismiss();
            }
        });
        electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "Electricity");
                    startActivity(i);
                }

            }
        });

        gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "GAS");
                    startActivity(i);
                }

            }
        });

        loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "LoanRepayment");
                    startActivity(i);
                }

            }
        });

        landlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "Landline");
                    startActivity(i);
                }

            }
        });

        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clicksBlocked) {
                    Intent i = new Intent(getContext(), Dynamic_operator.class);
                    i.putExtra("from_", "Insurance");
                    startActivity(i);
                }
            }
        });

        // The back area closes the unpaid-account dialog without paying.
        UnpaidDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpaidDialog.dismiss();
            }
        });

        // Shows the loading dialog before the request starts. payId's callbacks cancel it.
        UnpaidDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpaidDialog.dismiss();
                progressDialog.show();
                payId();
            }
        });

        return rootView;
    }

    /**
     * Runs on the Timer's own thread, so page changes are posted to the UI thread. A tick is
     * skipped when getActivity() returns null.
     */
    private class AutoSlideTask extends TimerTask {
        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Moves forward one page until the last page, then wraps around. With
                            // 3 banners, item 1 goes to 2, and item 2 (equal to count - 1) goes
                            // back to 0. An empty adapter also takes the wrap branch. Any
                            // exception here is swallowed, so a failed tick only skips that slide.
                            if (bannerPager.getCurrentItem() < bannerPager.getAdapter().getCount() - 1) {
                                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1, true);
                            } else {
                                bannerPager.setCurrentItem(0);
                                bannerPager.setCurrentItem(0, true);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

            }
        }

    }

    /**
     * Refreshes balances from the server on every resume, including returns from the launched
     * activities, and registers the back-key handling.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadBalance();

        // The root view must be focusable and focused to receive key events through OnKeyListener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back, on its key-up, closes the open card first and only otherwise passes the key
                // to onBackPressed(). Every key, back or not, is reported as handled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (cardOpen) {
                        hideCircularReveal(cardLayout);
                    } else if (!cardOpen) {
                        getActivity().onBackPressed();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Reverses showCircularReveal: same centre, from 1.1 times the larger side down to radius 0,
     * over 400 ms.
     */
    private void hideCircularReveal(final View view) {

        float finalRadius = Math.max(view.getWidth(), view.getHeight());

        Animator circularReveal = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal = ViewAnimationUtils.createCircularReveal(view, view.getRight(), 0,
                    finalRadius * 1.1f, 0);
        }
        circularReveal.setDuration(400);
        circularReveal.start();
        // The listener is added right after start(). The end callback still fires because the
        // animation finishes on a later frame.
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onAnimationEnd(Animator animation) {

                super.onAnimationEnd(animation);
                // Hiding the card and the backdrop and clearing cardOpen happen only at the end,
                // so the card stays visible while it shrinks.
                view.setVisibility(View.GONE);
                transLayout.setVisibility(View.GONE);
                cardOpen = false;

            }
        });

    }

    /**
     * Fades the view from opaque to transparent over 500 ms. An AlphaAnimation without fill-after
     * restores the view once it ends, so setting GONE in onAnimationEnd keeps it hidden.
     */
    private void fadeOut(final View view) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

        fadeOut.setDuration(500);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }

        });
        view.startAnimation(fadeOut);
    }

    /**
     * Fades the view in over 500 ms. The view is set VISIBLE as the animation starts, because a
     * GONE view would not draw the fade.
     */
    private void fadeIn(final View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);

        fadeIn.setDuration(500);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {

            }

        });
        view.startAnimation(fadeIn);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applies the font helper to the whole inflated view tree, which exists by the time the
        // activity is created.
        FontUtils.applyFontToViews((ViewGroup) getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the auto-slide ticks for the destroyed view. A cancelled Timer cannot be scheduled
        // again, so onCreateView creates a new one each time.
        swipeTimer.cancel();
        shadowView = null;
    }

    /**
     * Posts the category-list request with the auth key as the Authentication header and the user
     * id and token in the body. The reply fills both the ad pager and the category list.
     */
    private void loadAds() {

        HashMap<String, String> headers 				= new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api 				= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        product_req_dto.MOBILEAPPLICATION mobileApplication = new product_req_dto.MOBILEAPPLICATION(userId, tokenNumber);
        product_req_dto request 				= new product_req_dto(mobileApplication);

        Call<productlist_res> response 				= api.fetchCategoryList(headers, request);

        response.enqueue(new Callback<productlist_res>() {
            @Override
            public void onResponse(Call<productlist_res> call, Response<productlist_res> response) {

                productResponse = response.body();
                // An empty body goes through the failure path, which resets the ads flag and hides
                // the shimmer.
                if (productResponse == null) { onFailure(call, new HttpException(response)); return; }

                if (productResponse.getMobileApplication().getResponse().equals("Success")) {

                    // The old ads are cleared before copying, so each item becomes a map with
                    // imgUrl, webUrl, title and desc keys.
                    if (adList != null) {
                        adList.clear();
                    }

                    for (int i = 0; i < productResponse.getMobileApplication().getAddList().size(); i++) {
                        HashMap<String, String> add = new HashMap<>();
                        add.put("imgUrl", productResponse.getMobileApplication().getAddList().get(i).getImageUrl());
                        add.put("webUrl", productResponse.getMobileApplication().getAddList().get(i).getWebUrl());
                        add.put("title", productResponse.getMobileApplication().getAddList().get(i).getTitle());
                        add.put("desc", productResponse.getMobileApplication().getAddList().get(i).getDescription());

                        adList.add(add);
                    }

                    if (adList.size() > 0) {
                        try {

                            adAdapter = new AdPagerAdapter(getContext(), adList);
                            adPager.setAdapter(adAdapter);

                            // With more than one ad, the pager gets 10 px left and 60 px right
                            // padding. A single ad keeps the default padding.
                            if (adList.size() > 1)
                                adPager.setPadding(10, 0, 60, 0);

                            adPager.setVisibility(View.VISIBLE);

                        } catch (Exception e) {

                        }
                    } else {
                        // With no ads the shimmer placeholder is stopped and removed. Empty
                        // categories do the same below.
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }

                    if (productResponse.getMobileApplication().getCategoryList().size() > 0) {
                        // The adapter receives the whole response and reads the categories from
                        // it.
                        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), productResponse);

                        categoryAdapter.notifyDataSetChanged();
                        categoryRecycler.setAdapter(categoryAdapter);
                    } else {
                        Dashboard.shimmerLayout.stopShimmer();
                        Dashboard.shimmerLayout.setVisibility(View.GONE);
                    }
                } else if (productResponse.getMobileApplication().getResponse().equals("Fail"))
                {
                    // A "Fail" reply clears the flag so the next scroll into view retries. A reply
                    // that is neither "Success" nor "Fail" changes nothing.
                    Dashboard.adsRequested = "";
                    Dashboard.shimmerLayout.stopShimmer();
                    Dashboard.shimmerLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<productlist_res> call, Throwable t) {
                Dashboard.adsRequested = "";
                Dashboard.shimmerLayout.stopShimmer();
                Dashboard.shimmerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the balance for userId and tokenNumber and writes the reply to the preferences. It
     * then refreshes the on-screen balances, name, news and banners, and shows the unpaid dialog
     * when the account is not paid.
     */
    private void loadBalance() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getbal_dto.MOBILEAPPLICATION mobileApplication = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        getbal_dto request = new getbal_dto(mobileApplication);
        Call<getbalres_dto> response = api.fetchBalance(headers, request);

        response.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto res = response.body();
                if (res == null) { onFailure(call, new HttpException(response)); return; }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the next read of banner_list below sees
                    // the new value. getBanner()'s string form must be JSON array text, because it
                    // is parsed again as a JSONArray.
                    prefs.edit()
                            .putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("dmtBalance", res.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("outletName", res.getMOBILEAPPLICATION().getOutletName())
                            .putString("name", res.getMOBILEAPPLICATION().getName())
                            .putString(PrefKeys.AEPS_BALANCE, res.getMOBILEAPPLICATION().getAepsBalance())
                            .putString("news", res.getMOBILEAPPLICATION().getNews())
                            .putString("banner_list", res.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(PrefKeys.INSTAGRAM_URL, res.getMOBILEAPPLICATION().getInstagramUrl())
                            .putString(PrefKeys.FACEBOOK_URL, res.getMOBILEAPPLICATION().getFacebookUrl())
                            .putString(PrefKeys.YOUTUBE_URL, res.getMOBILEAPPLICATION().getYoutubeUrl())
                            .putString(PrefKeys.TWITTER_URL, res.getMOBILEAPPLICATION().getTwitterUrl())
                            .commit();

                    balanceText.setText("₹ " + res.getMOBILEAPPLICATION().getCurrentBalance());
                    aepsBalanceText.setText("₹ " + res.getMOBILEAPPLICATION().getAepsBalance());

                    userName = res.getMOBILEAPPLICATION().getName();
                    newsText = res.getMOBILEAPPLICATION().getNews();
                    amountRangeText.setText(userName);

                    // The small loader gives way to the balance block only after a reply arrives.
                    // The failure paths do the same swap.
                    loaderSmall.setVisibility(View.GONE);

                    balanceLayout.setVisibility(View.VISIBLE);

                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            msgText.setText(Html.fromHtml(newsText, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            String generatedMsg = String.valueOf(HtmlCompat.fromHtml(newsText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            msgText.setText(generatedMsg);
                        }

                        msgText.setSelected(true);

                    } catch (Exception e) {

                    }

                    try {
                        String jsonResponse;

                        jsonResponse = prefs.getString("banner_list", null);

                        JSONArray jsonArray = new JSONArray(jsonResponse);

                        // Refills the same bannerList instance the current adapter holds, clearing
                        // it first so entries do not pile up across resumes.
                        if (bannerList != null) {
                            bannerList.clear();
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {

                            String imgUrl = jsonArray.getJSONObject(i).getString("imgUrl");
                            HashMap<String, String> banner = new HashMap<>();
                            banner.put("imgUrl", imgUrl);
                            bannerList.add(banner);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The banner adapter is replaced only when getContext() is non-null. Otherwise the
                    // pager keeps its old adapter while bannerList has already been refilled.
                    if (getContext() != null) {
                        bannerAdapter = new BannerAdapter(getContext(), bannerList);
                        bannerPager.setAdapter(bannerAdapter);

                        dotsIndicator.setViewPager(bannerPager);
                    }

                    // When the account is not paid, the dialog is filled with the activation
                    // amount, the charge, the total and the rental type, and the pay button shows
                    // the total.
                    if (res.getMOBILEAPPLICATION().getIsPaid().contentEquals("No")) {
                        UnpaidDialog.requestAmountText.setText("₹ " + res.getMOBILEAPPLICATION().getActivationAmount());
                        UnpaidDialog.chargeText.setText("₹ " + res.getMOBILEAPPLICATION().getTransactionAmount());
                        UnpaidDialog.totalText.setText("₹ " + res.getMOBILEAPPLICATION().getTotalAmount());
                        UnpaidDialog.typeText.setText("[" + res.getMOBILEAPPLICATION().getRentalType() + "]");
                        UnpaidDialog.yesButton.setText("Pay ₹ " + res.getMOBILEAPPLICATION().getTotalAmount());

                        unpaidDialog.show();
                    }
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loaderSmall.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);

                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    // Only this exact message counts as an expired session. It stores a "false"
                    // preference and opens Login. Any other message is shown as an alert anchored
                    // at Dashboard.alertAnchor.
                    if (msg.equals("Invalid access details please login again.")) {
                        prefs.edit().putString("false", "false").commit();
                        Intent i = new Intent(getContext(), Login.class);
                        startActivity(i);
                    } else {
                        AlertHelper.showAlert(Dashboard.alertAnchor, msg, dashboard);
                    }
                }

            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                // Cancelling the loading dialog here covers the case where it was left showing by
                // another flow.
                progressDialog.cancel();
                loaderSmall.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Charges the account fee for userId and tokenNumber. On success it stores and shows the new
     * balance, closes the loader and plays the confetti dialog with the server message.
     */
    private void payId() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        payForId_dto.MOBILEAPPLICATION mobileApplication = new payForId_dto.MOBILEAPPLICATION(userId, "Yes", tokenNumber);
        payForId_dto request = new payForId_dto(mobileApplication);
        Call<payForIdres_dto> response = api.payAccountCharge(headers, request);

        response.enqueue(new Callback<payForIdres_dto>() {
            @Override
            public void onResponse(Call<payForIdres_dto> call, Response<payForIdres_dto> response) {
                payForIdres_dto result = response.body();
                if (result == null) { onFailure(call, new HttpException(response)); return; }
                if (result.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // getCurrentBalance() is converted with toString() before storing and showing,
                    // because it is not a String here.
                    prefs.edit()
                            .putString("currentBalance",
                                    result.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();

                    balanceText.setText("₹ " + result.getMOBILEAPPLICATION().getCurrentBalance().toString());
                    progressDialog.cancel();
                    congratsDialog.show();
                    showCongrats(result.getMOBILEAPPLICATION().getMessage());
                } else if (result.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String msg = result.getMOBILEAPPLICATION().getMessage();
                    // An expired session sends the user to Login the same way loadBalance does.
                    // Other failures show the message, and both branches close the loader.
                    if (msg.equals("Invalid access details please login again.")) {
                        prefs.edit().putString("false", "false").commit();
                        Intent i = new Intent(getContext(), Login.class);
                        startActivity(i);
                    } else {
                        AlertHelper.showAlert(Dashboard.alertAnchor, msg, dashboard);
                    }
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<payForIdres_dto> call, Throwable t) {
                progressDialog.cancel();
                loaderSmall.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The constructor publishes the dialog's views through static fields, so the fragment can
     * attach listeners without keeping the instance. Each new CmsDialog overwrites them.
     */
    public static class CmsDialog extends Dialog {
        public static LinearLayout refLayout, billerLayout;
        public static RelativeLayout rootLayout;
        public static ImageView refImage, billerImage;

        public CmsDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_cms);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            billerLayout = findViewById(R.id.biller);
            billerImage = findViewById(R.id.billerimg);
            refImage = findViewById(R.id.refimg);
            refLayout = findViewById(R.id.ref);
            rootLayout = findViewById(R.id.rl);
        }

    }

    /**
     * Builds the three drawable particle shapes and stores them, with the message text and
     * confetti view, in static fields that showCongrats reads. Constructing another instance
     * replaces them.
     */
    public static class CongratsDialog extends Dialog {
        public static RelativeLayout rootLayout;
        public static TextView messageText;
        public static KonfettiView konfettiView;
        public static Shape.DrawableShape starShape, triangleShape, confettiShape;

        Drawable starIcon, triangleIcon, confettiIcon;

        public CongratsDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.congratulation_screen);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // drawables
            starIcon = context.getDrawable(R.drawable.ic_star);

            // Each drawable resource is wrapped in a DrawableShape with the same true flag, so the
            // three custom shapes are handled alike.
            starShape = new Shape.DrawableShape(starIcon, true);

            triangleIcon = context.getDrawable(R.drawable.ic_triangle);

            triangleShape = new Shape.DrawableShape(triangleIcon, true);

            confettiIcon = context.getDrawable(R.drawable.ic_confetti);

            confettiShape = new Shape.DrawableShape(confettiIcon, true);

            rootLayout = findViewById(R.id.rl);
            messageText = findViewById(R.id.msg);
            konfettiView = findViewById(R.id.viewKonfetti);
        }

    }

    /**
     * Exposes the fee-summary texts, the pay button and the back area through static fields that
     * onCreateView and loadBalance use. The latest instance built wins.
     */
    public static class UnpaidDialog extends Dialog {
        public static TextView requestAmountText, chargeText, totalText, typeText;
        public static Button yesButton;
        public static RelativeLayout backLayout;

        public UnpaidDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_unpaid_id);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            yesButton = findViewById(R.id.yes);
            backLayout = findViewById(R.id.back);
            requestAmountText = findViewById(R.id.rqamt);
            chargeText = findViewById(R.id.charge);
            totalText = findViewById(R.id.tot);
            typeText = findViewById(R.id.type);
        }

    }

    /**
     * Static, so it is shared by every instance. onDestroyView sets it back to null.
     */
    public static View shadowView;
    public static SharedPreferences prefs;
    /**
     * When true, the service tiles that check it ignore taps.
     */
    public static Boolean clicksBlocked = false;
    String newsText, aepsBalance, userName, authKey, userId, tokenNumber, currentBalance, parentId;
    ImageView walletIcon;
    String userType;
    RelativeLayout noticountLayout, adContainer, scanLayout;
    LinearLayout fastagLayout, electricityLayout, googlePlayLayout, loanLayout, moneyLayout, dthServiceLayout, dthConnLayout, dthLayout, gasLayout, landlineLayout, insuranceLayout, prepaidLayout, balanceLayout, payoutLayout, aepsLayout, cmsLayout, hotelLayout;
    LinearLayout cv3Layout, cv4Layout;
    NestedScrollView scrollView;
    RelativeLayout rootRelative;
    View rootView;
    /**
     * True from the moment the reveal starts until the hide animation ends. The back key and the
     * balance tile branch on it.
     */
    Boolean cardOpen = false;
    TextView aepsBalanceText, amountRangeText, balanceText, tv2Text, tv3Text, msgText, tv1Text;
    ProgressBar loaderSmall;
    LinearLayoutManager layoutManager;
    /**
     * Created with the fragment and never reassigned, so the clear-and-refill code can rely on
     * them being non-null.
     */
    ArrayList<HashMap<String, String>> bannerList = new ArrayList<>(),
            adList = new ArrayList<>();
    productlist_res productResponse;
    CongratsDialog congratsDialog;
    CmsDialog cmsDialog;
    UnpaidDialog unpaidDialog;
    Dashboard dashboard;
    Handler handler;
    LinearLayout kycLayout, panLayout, microAtmLayout, addUserLayout, postpaidLayout;
    RecyclerView categoryRecycler;
    BannerAdapter bannerAdapter;
    AdPagerAdapter adAdapter;
    ViewPagerCustomDuration bannerPager;
    ViewPager adPager;
    WormDotsIndicator dotsIndicator;
    RelativeLayout add1Layout, bellLayout, transLayout, rlllLayout, add3Layout,
            add4Layout, add2Layout, cardLayout;
    LoadingDialog progressDialog;
    /**
     * Mirrors the stored notification count so the bell handler knows whether to reset it.
     */
    int notificationCount;
    /**
     * Created in onCreateView and cancelled in onDestroyView.
     */
    Timer swipeTimer;

}
