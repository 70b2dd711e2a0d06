/*
 * Splits setup in two steps. onCreate reads the level and sets the content view. initialize needs
 * those views and any fields the subclass sets, so it fills the title and then runs the toolbar
 * and view hooks in a fixed order.
 */
package io.aida.plato.activities.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import io.aida.plato.Level;
import io.aida.plato.app.R;

/**
 * Activity that shows one screen over the app, under a title and, once shown, a close button.
 * It takes "level" from the intent and sets getLayoutId() as its content; subclasses call
 * initialize() at the end of onCreate.
 */
public abstract class BaseModalActivity extends AppCompatActivity {
    protected Level level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        level = getIntent().getParcelableExtra("level");
        // Must run before initialize, because its findViewById calls look inside this content.
        setContentView(getLayoutId());
    }

    protected void initialize() {
        ((TextView) findViewById(R.id.modal_title)).setText(getModalTitle());
        setupToolbar();
        findViews();
        setListeners();
        applyStyles();
    }

    protected void showCloseButton() {
        View closeButton = findViewById(R.id.close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeModal();
            }
        });
    }

    protected void closeModal() {
        finish();
        // Replaces the default window animation for the finish just requested with the two given
        // animations, so it must follow finish().
        overridePendingTransition(R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    protected abstract int getLayoutId();

    protected abstract String getModalTitle();

    protected void setupToolbar() {
        // By default this shows the close button; a subclass overrides it to change that.
        showCloseButton();
    }

    public void findViews() {
    }

    public void setListeners() {
    }

    public void applyStyles() {
    }
}
