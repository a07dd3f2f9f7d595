/*
 * Wires a ChatBotVC to its inflated layout. The constructor looks up each view under source by
 * resource id, stores it in the target's fields, and attaches a handler to the mic button that
 * calls onMicClicked. The target's view fields are only set once this constructor has run.
 */
package ae.gov.telvetro.mdubai.appbase.chatbot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.ixdemex.mdubai.R;

public class ChatBotVC_ViewBinding implements Unbinder {
    public ChatBotVC_ViewBinding(final ChatBotVC target, View source) {
        target.mRecyclerView = c.d(source, R.id.chatRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The mic view is fetched once and reused both for the typed mButtonMic field and for the
        // click handler below.
        View micButtonView = c.c(source, R.id.imgBtnMic, "field 'mButtonMic' and method 'onMicClicked'");
        target.mButtonMic = c.a(micButtonView, R.id.imgBtnMic, "field 'mButtonMic'", ImageButton.class);
        com.appdynamics.eumagent.runtime.c.w(micButtonView, new b() {
            @Override
            public void a(View view) {
                target.onMicClicked();
            }
        });
        target.mChatTextBox = c.d(source, R.id.chatTextBox, "field 'mChatTextBox'", EditText.class);
        target.layoutTimer = c.c(source, R.id.layout_timer, "field 'layoutTimer'");
        target.imgMic = c.d(source, R.id.img_mic, "field 'imgMic'", ImageView.class);
        target.txtViewTime = c.d(source, R.id.txtViewTime, "field 'txtViewTime'", TextView.class);
    }

    /**
     * Does nothing, so the views assigned to the target are not cleared when unbinding.
     */
    public void unbind() {
    }
}
