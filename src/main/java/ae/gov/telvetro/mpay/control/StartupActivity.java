/*
 * Shows the entry screen with three ways in. Creating an account opens RegisterAccountActivity.
 * The sign-in button and the myId layout both open LoginActivity and differ only in the "myId"
 * extra that switches its mode. A signin_selection analytics event is logged when the UI is set
 * up.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.control.registration.RegisterAccountActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.res.R;

public class StartupActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        initUI();


    }

    private void initUI(){

        TextView textViewCreateAccount = (TextView) findViewById(R.id.lbl_create_new_account);
        textViewCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(StartupActivity.this, RegisterAccountActivity.class);
                startActivity(intent);
           }
        });

        Button buttonSignin = (Button) findViewById(R.id.btn_sign_in);
        buttonSignin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartupActivity.this, LoginActivity.class);
                // false selects standard e-mail login with its own remembered-credential keys.
                intent.putExtra("myId", false);
                startActivity(intent);
           }
        });


        Analytics.logEvent("signin_selection", "None", "None", "None", "None");

        View.OnClickListener myIdClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartupActivity.this, LoginActivity.class);
                // true makes LoginActivity show the myId hints and button and use the myId
                // preference keys.
                intent.putExtra("myId", true);
                startActivity(intent);

            }
        };
        findViewById(R.id.lay_login_my_id).setOnClickListener(myIdClickListener);

    }

}
