/*
 * On first launch it shows English and Arabic buttons. Once the "arabic" preference exists, it
 * forwards straight on with the stored choice. Both paths go through forwardToStartup, which
 * applies the language through DialogHelper and then opens StartupActivity.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.util.DialogHelper;
import ae.gov.telvetro.mpay.util.PreferenceUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mpay.resources.R;

public class ChooseLanguageActivity extends ActivityBase
{


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // shared preference
        SharedPreferences settings = PreferenceUtils.getPreferences(this);

        // The presence of the key decides the path, not its value, so a stored false still counts
        // as a choice of English.
        if (! settings.contains("arabic"))
        {

            setContentView(R.layout.activity_choose_language);

            Button btnEnglish = (Button) findViewById(R.id.btn_english);
            Button btnArabic = (Button) findViewById(R.id.btn_arabic);

            addLangListener(btnEnglish, false);
            addLangListener(btnArabic, true);

        } else
        {
            boolean arabic = settings.getBoolean("arabic", false);

            forwardToStartup(arabic);
            // Only this path finishes the activity; after a button tap it stays beneath
            // StartupActivity.
            finish();
        }

    }

    private void addLangListener(final Button button, final boolean isArabic)
    {
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                forwardToStartup(isArabic);
            }
        });
    }

    protected void forwardToStartup(boolean arabic)
    {
        DialogHelper.setLanguage(arabic, this);

        startActivity(StartupActivity.class);

    }

}
