/*
 * Shows an optional title and renders the component's value as a QR bitmap sized from a dimension
 * resource. The image view is hidden when no bitmap comes back.
 */
package ae.gov.belvatro.journeyflow.component.qr_code;

import ae.gov.telvetro.utils.QrCodeUtils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.QrCodeComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Bus;

/**
 * A QR code ("qr_code"): the code of the component's value (a reference to show at a counter),
 * under its title. An empty value shows no code.
 */
public class QrCodeComponent extends BaseComponent {

    private final QrCodeComponentBinding binding;

    public QrCodeComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // The binding is made on the view BaseComponent already inflated, so no second view is
        // created.
        binding = DataBindingUtil.bind(getView());
        // A null or empty title is shown as an empty string, and the title view is hidden.
        binding.textViewTitle.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        binding.textViewTitle.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);
        // getDimension returns pixels as a float, and the cast truncates it, so 240.5 becomes a
        // 240-pixel side.
        int size = (int) getContext().getResources().getDimension(R.dimen.qr_code_size);
        Bitmap code = new QrCodeUtils().getQrCodeBitmap(component.getValue(), size);
        binding.imageViewQrCode.setImageBitmap(code);
        // The image is hidden only when getQrCodeBitmap returns null; any bitmap it returns is
        // shown.
        binding.imageViewQrCode.setVisibility(code == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_component;
    }
}
