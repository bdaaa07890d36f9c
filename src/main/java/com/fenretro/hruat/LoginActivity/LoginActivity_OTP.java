/*
 * Looks up a farmer by phone number and then texts that phone a four-digit login code. Tapping
 * sign-in checks connectivity and the number, then CheckMobileNo sends a lookup request. Its
 * success listener stores FarmerID and SeasonCode and calls SendOTP, which makes the code and asks
 * the SMS service to send it. When that service reports Success, the number, code, farmer id and
 * season go as extras to LoginActivity_OTPCheck. The pDialog, MobileNumber, myotp, UniqueId and
 * SeasonCode fields carry state between these asynchronous steps, so each step relies on the one
 * before having filled them.
 */
package com.fenretro.hruat.LoginActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenretro.hruat.Config.Config;
import com.fenretro.hruat.DataBase.MyDataBase;
import com.fenretro.hruat.NetworkUtli.NetworkUtil;
import com.fenretro.hruat.R;
import com.fenretro.hruat.Register.Forget_pasword;
import com.fenretro.hruat.Register.LangSelectionActivity;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity_OTP extends AppCompatActivity {
    private ProgressDialog pDialog;
    EditText etPhoneNumber;
    TextView textviewForgotpaswword;
    Button btnUserValidationSignIn;
    Toolbar toolbar;
    int myotp;
    String month,MobileNumber,UniqueId,SeasonCode;
    /**
     * This 5000 ms timeout is set only on the lookup request in CheckMobileNo; the SMS request in
     * SendOTP keeps Volley's default retry policy.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    MyDataBase myDataBase;

    /**
     * Both bounds are inclusive: with 1111 and 9999, nextInt(8889) gives 0 to 8888, and adding
     * 1111 gives 1111 to 9999.
     */
    private static int getRandomNumberInRange(int min, int max) {
        SecureRandom r = new SecureRandom();
        return r.nextInt((max - min) + 1) + min;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginactivity_otp);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myDataBase = new MyDataBase(LoginActivity_OTP.this, "db_data", null, 1);
        // Locale.US makes the month an English full name such as "March", whatever the device
        // language.
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", Locale.US);
        Date date1 = new Date();
        month = monthDate.format(date1);
        etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
        btnUserValidationSignIn = (Button) findViewById(R.id.btnUserValidationSignIn);
        textviewForgotpaswword = (TextView) findViewById(R.id.textviewForgotpaswword);
        btnUserValidationSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check compares against the exact text NetworkUtil returns for no connection;
                // any other status string lets validation continue.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(LoginActivity_OTP.this, "No Internet Connection...", Toast.LENGTH_LONG).show();
                } else if (etPhoneNumber.getText().toString().isEmpty()) {
                    etPhoneNumber.setError(getResources().getString(R.string.mobileError));
                } else if (etPhoneNumber.getText().toString().length() <=9) {
                    etPhoneNumber.setError(getResources().getString(R.string.mobileLength));
                } else {
                        // The number is kept in a field because the lookup URL, the SMS URL and
                        // the extras for the next screen all read it from there rather than from a
                        // parameter.
                        MobileNumber = etPhoneNumber.getText().toString().trim();
                        CheckMobileNo("1");

                }
            }
        });

        textviewForgotpaswword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(LoginActivity_OTP.this, Forget_pasword.class);
                startActivity(i);
            }
        });
    }


    /**
     * The argument is used only as the request body; the lookup itself is keyed by MobileNumber in
     * the query string. The dialog cannot be cancelled by the user, so it stays up until one of
     * the two listeners dismisses it.
     */
    void CheckMobileNo(final String number) {
        pDialog = new ProgressDialog(LoginActivity_OTP.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        String URL = Config.MAINAPI +"AppLoginByPhoneNumber?MainPhoneNumber="+MobileNumber;
        final StringRequest sr = new StringRequest(Request.Method.GET, URL, createMyReqSuccessListener(), createCheckUserNameErrorListener()) {
            public byte[] getBody() throws AuthFailureError {
                return number.getBytes();
            }
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on every call instead of reusing one.
        RequestQueue rq = Volley.newRequestQueue(LoginActivity_OTP.this);
        rq.add(sr);
    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);


                try {
                    // All three keys are read before Error is tested, so any missing key jumps to
                    // the catch block, where the failure is only printed. UniqueId and SeasonCode
                    // are kept in fields for the extras built after the code is sent.
                    JSONObject jsonObj = new JSONObject(response);
                    String error = (jsonObj.getString("Error"));
                    UniqueId = (jsonObj.getString("FarmerID"));
                    SeasonCode = (jsonObj.getString("SeasonCode"));

                    // Only this exact text stops the flow; any other Error value, including an
                    // empty one, counts as a found farmer and goes on to SendOTP.
                    if(error.equals("No Farmers Found")){
                        Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }else{
                        pDialog.dismiss();
                        // The lookup dialog is closed first because SendOTP creates a new dialog
                        // and replaces the pDialog field with it.
                        SendOTP("1");
                    }

                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }
            }
        };
    }


    private Response.ErrorListener createCheckUserNameErrorListener() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // The Volley error is shown as its raw text.
                Toast.makeText(LoginActivity_OTP.this, "" + error, Toast.LENGTH_LONG).show();
                pDialog.dismiss();
            }
        };
    }




    private void SendOTP(final String number) {
        pDialog = new ProgressDialog(LoginActivity_OTP.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        // A new code is drawn on each call, so a second sign-in tap sends a different code, and
        // the field keeps only the latest one for the next screen.
        myotp = getRandomNumberInRange(1111, 9999);
        // The phone number and the code are sent as path segments of the SMS request.
        String URL = Config.SMSAPI + "API/V1/YOUR_API_KEY/SMS/"+MobileNumber+"/"+myotp+"/YOUR_SMS_TEMPLATE";
        StringRequest request = new StringRequest(Request.Method.GET, URL, createRequestSuccessListenerSendOTP(), createRequestErrorListenerSendOTP())             {
            public byte[] getBody() {
                return number.getBytes();
            }
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue rq= Volley.newRequestQueue(LoginActivity_OTP.this);
        rq.add(request);
    }

    private Response.Listener<String> createRequestSuccessListenerSendOTP() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The isShowing guard skips dismiss when the dialog is already closed.
                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {


                    JSONObject jsonObject = new JSONObject(response);
                    String json_status =jsonObject.getString("Status");

                    // Only a Status of "Success" moves on. The code is passed as a string extra
                    // together with the number, FarmerID and season code.
                    if (json_status.equals("Success")) {
                        Intent i = new Intent(getApplicationContext(), LoginActivity_OTPCheck.class);
                        i.putExtra("MobileNumber", MobileNumber);
                        i.putExtra("OTP",myotp+"");
                        i.putExtra("UniqueId",UniqueId);
                        i.putExtra("SeasonCode",SeasonCode);
                        startActivity(i);
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.validnumber), Toast.LENGTH_SHORT).show();

                    }
                }
                catch(JSONException e){
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }
            }
        };
    }

    private Response.ErrorListener createRequestErrorListenerSendOTP() {
        return new Response.ErrorListener() {
            // A failed send only closes the dialog; no message is shown, and the user can tap
            // sign-in again to get a fresh code.
            public void onErrorResponse(VolleyError error) {
                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back leads to LangSelectionActivity and finishes this screen, rather than returning to
        // whatever was below it on the stack.
        Intent intent=new Intent(getApplicationContext(), LangSelectionActivity.class);
            startActivity(intent);
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        {
            // Home opens LangSelectionActivity without finishing this screen; the method returns
            // true for every item, so no item reaches the superclass handler.
            if (item.getItemId() == android.R.id.home) {
                Intent intent=new Intent(getApplicationContext(), LangSelectionActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        }



    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here with the same navigation as onBackPressed; all other keys
        // go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK )){
            Intent intent=new Intent(getApplicationContext(), LangSelectionActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
