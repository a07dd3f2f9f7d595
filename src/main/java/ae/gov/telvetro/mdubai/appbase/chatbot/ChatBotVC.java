/*
 * Abstract chat screen base that declares the views a binding fills by resource id, along with a
 * microphone tap hook that each subclass implements. ChatBotVC_ViewBinding assigns these
 * package-private fields and routes mic clicks to onMicClicked.
 */
package ae.gov.telvetro.mdubai.appbase.chatbot;

import ae.gov.telvetro.mdubai.appbase.z;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;

public abstract class ChatBotVC extends z implements View.OnTouchListener {

    @BindView(R.id.chatRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.imgBtnMic)
    ImageButton mButtonMic;

    @BindView(R.id.chatTextBox)
    EditText mChatTextBox;

    @BindView(R.id.layout_timer)
    View layoutTimer;

    @BindView(R.id.img_mic)
    ImageView imgMic;

    @BindView(R.id.txtViewTime)
    TextView txtViewTime;

    /**
     * Static, so a single listening flag is shared by every chat screen rather than kept per
     * instance.
     */
    public static boolean isListening;

    @OnClick
    public abstract void onMicClicked();

}
