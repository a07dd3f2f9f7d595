/*
 * Plays a video under the component's title with the platform's media controls. It takes the
 * video's address from the component's url, or from its value when the url is empty, and stops
 * playback when the view is torn down.
 */
package ae.gov.belvatro.journeyflow.component.video;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.otto.Bus;

/**
 * A video ("video"): its title over the video at the component's url (else its value), played
 * with the platform's controls; it stops when the screen goes.
 */
public class VideoComponent extends BaseComponent {

    private final TextView title;
    private final VideoView video;

    public VideoComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        video = getView().findViewById(R.id.video);
        ComponentTexts.title(this, component);
        // An empty url falls through to the value; if both are empty, no source or controls are
        // set and the video stays blank.
        String url = !TextUtils.isEmpty(component.getUrl()) ? component.getUrl() : component.getValue();
        if (!TextUtils.isEmpty(url)) {
            MediaController controller = new MediaController(context);
            // Anchoring to the video places the controls over it.
            controller.setAnchorView(video);
            video.setMediaController(controller);
            video.setVideoURI(Uri.parse(url));
        }
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the base teardown runs, so the player does not keep running
        // after the screen goes.
        video.stopPlayback();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
