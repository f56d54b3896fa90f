/*
 * Lists UPI apps as TextLineAdapter lines, taking each name and icon from parallel lists at the
 * same index. A tap dismisses Addmoney's upiAppsDialog, then requestToken builds a getupitoken
 * request from the stored session and the amount field and sends it with an Authentication header.
 * A Success reply goes with the tapped position to Addmoney.launchUpiApp; any other reply, and any
 * failure, shows as an alert on Addmoney's rootLayout.
 */
package c1;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.adapter.TextLineAdapter;
import app.api.ApiService;
import app.util.AlertHelper;

import com.app.sharimpaymobile.Activity.Addmoney;
import com.app.sharimpaymobile.Dto.Request.getupitoken_dto;
import com.app.sharimpaymobile.Dto.Response.upitokenres_dto;
import com.app.sharimpaymobile.Network.RetrofitClientInstance;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The UPI apps found on the phone. A tap closes the dialog, asks the server for a UPI token for the
 * amount typed and hands the reply to Addmoney, which opens the app chosen.
 */
public class UpiAppsAdapter extends TextLineAdapter {
    private final Addmoney activity;
    private final List<String> names;
    private final List<Drawable> icons;

    /**
     * names and icons must have the same length and order, since bind indexes both by position and
     * getItemCount counts only names.
     */
    public UpiAppsAdapter(Addmoney activity, List<String> names, List<Drawable> icons, List<ComponentName> components) {
        super(activity);
        this.activity = activity;
        this.names = names;
        this.icons = icons;
    }

    @Override
    protected void bind(TextView line, int position) {
        line.setText(names.get(position));
        Drawable icon = icons.get(position);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized here to 64 by
        // 64 pixels; the drawable itself is changed, not a copy.
        icon.setBounds(0, 0, 64, 64);
        line.setCompoundDrawables(icon, null, null, null);
        // The listener captures this position; a recycled line gets a new listener when rebound.
        line.setOnClickListener(view -> {
            activity.upiAppsDialog.dismiss();
            requestToken(position);
        });
    }

    private void requestToken(int position) {
        // Session values come from the Mypreference file that Login writes; a missing one is sent
        // as null.
        SharedPreferences preferences = activity.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", preferences.getString("authoKey", null));
        getupitoken_dto request = new getupitoken_dto(new getupitoken_dto.MOBILEAPPLICATION(preferences.getString("userId", null),
                activity.amountInput.getText().toString(), preferences.getString("tokenNumber", null)));
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).getupitoken(headers, request).enqueue(new Callback<upitokenres_dto>() {
            @Override
            public void onResponse(Call<upitokenres_dto> call, Response<upitokenres_dto> response) {
                upitokenres_dto reply = response.body();
                // A missing body, as with an error status, goes to onFailure through an
                // HttpException, so both paths end in one alert.
                if (reply == null) { onFailure(call, new HttpException(response)); return; }
                // Only the exact text Success counts; anything else shows the server's message.
                if (reply.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    activity.launchUpiApp(position, reply);
                } else {
                    AlertHelper.showAlert(activity.rootLayout, reply.getMOBILEAPPLICATION().getMessage(), activity);
                }
            }

            @Override
            public void onFailure(Call<upitokenres_dto> call, Throwable t) {
                AlertHelper.showAlert(activity.rootLayout, t.getMessage(), activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
