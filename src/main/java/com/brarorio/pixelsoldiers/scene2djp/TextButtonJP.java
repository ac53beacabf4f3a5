/*
 * A scene2d button that draws its own centred label and an optional square image on top of the
 * button background, rather than holding them as child actors. Label and image layout is computed
 * in draw and cached. It is redone when the button has moved since the last draw, when the pressed
 * state has flipped, or after a new image is set; the label gets the style's pressed offsets while
 * pressed. The style field mirrors the base class style and feeds the label's font and colour.
 * Each frame, draw picks the font colour in the order disabled, pressed, checked, over, then
 * normal.
 */
package com.brarorio.pixelsoldiers.scene2djp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.message.EventJp;

/**
 A button drawn with a TextButtonStyle, showing a centred text label and an optional image.
 */
public class TextButtonJP extends Button {
    private static final float LABEL_PAD = 6;

    private TextButtonStyle style;
    private Label label;

    private ImageActorJp image;

    /**
     * Cleared by movement, a press change or a new image, and checked in draw to redo the layout.
     */
    private boolean isLabelPositionSetup = false;
    private boolean isImagePositionSetup = false;
    /**
     * Position from the previous draw, compared with the current one in isButtonJustMoved.
     */
    private Vector2 lastPosition = new Vector2(0, 0);
    /**
     * Pressed state from the previous draw, used to detect a change of press.
     */
    private boolean wasPressed = false;

    public TextButtonJP(String text, TextButtonStyle style) {
        // The label does not exist yet, so setStyle skips its label update here; the label is
        // instead built from the same style's font and colour.
        setStyle(style);
        this.style = style;
        label = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        label.setAlignment(Align.center, Align.center);
        // A single-character text is not wrapped; any other length, including empty, wraps.
        label.setWrap(text.length() != 1);
        setText(text);
    }


    public TextButtonJP(String text, Skin skin) {
        this(text, skin.get(TextButtonStyle.class));
        setSkin(skin);
    }

    public TextButtonJP(String text, Skin skin, String styleNameI) {
        this(text, skin.get(styleNameI, TextButtonStyle.class));
        setSkin(skin);
    }


    public TextButtonJP(String text, TextButtonStyle style, final EventJp pressedEvent) {
        this(text, style);
        // Fires pressedEvent on each completed click; no sound is played here, since
        // playClickedSound is called separately.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                pressedEvent.triggered();
            }
        });
    }

    public static void playClickedSound() {
        Assets.playSound(Assets.clickSound);
    }

    @Override
    public void setDisabled(boolean isDisabled) {
        // True only when the requested state equals the current one, either (false, false) or
        // (true, true), so the style is reapplied only on a real change.
        if ((!isDisabled || isDisabled()) && (isDisabled || !isDisabled())) {
            return;
        }

        super.setDisabled(isDisabled);
        // Reapplying the style refreshes the label's font and colour after the change.
        setStyle(style);
    }

    @Override
    public void setStyle(ButtonStyle style) {
        if (style == null) {
            throw new NullPointerException("style cannot be null");
        }

        // Font, font colours and pressed offsets are all read from a TextButtonStyle, so no other
        // ButtonStyle is accepted.
        if (!(style instanceof TextButtonStyle )) {
            throw new IllegalArgumentException("style must be a TextButtonStyle.");
        }

        super.setStyle(style);
        this.style = (TextButtonStyle ) style;
        // The label is null during the constructor's first setStyle call.
        if (label != null) {
            Label.LabelStyle labelStyle = label.getStyle();
            // Changes the label's existing LabelStyle object in place; draw also writes fontColor
            // into it every frame.
            labelStyle.font = this.style.font;
            labelStyle.fontColor = this.style.fontColor;
            label.setStyle(labelStyle);
        }
    }

    @Override
    public TextButtonStyle getStyle() {
        return style;
    }

    public void setImage(ImageActorJp image) {
        this.image = image;
        setupImagePosition();
        // Clears the flag so draw lays the image out again against the button's bounds at that
        // time.
        isImagePositionSetup = false;
    }


    public void setImage(Sprite sprite) {
        ImageActorJp image = new ImageActorJp(sprite);
        setImage(image);
    }

    private boolean isButtonJustMoved() {
        if(
                (getX() != lastPosition.x) ||
                (getY() != lastPosition.y)
                ) return true;
        return false;
    }

    private void buttonJustMoved() {
        lastPosition.x = getX();
        lastPosition.y = getY();
        isLabelPositionSetup = false;
        isImagePositionSetup = false;
    }

    private void setupLabelPosition() {
        label.setHeight(getHeight());
        label.setWidth(getWidth() - (LABEL_PAD * 2));
        // The label is inset by LABEL_PAD on each side: a 100-wide button at x 0 gives an 88-wide
        // label starting at x 6.
        label.setPosition(getX() + LABEL_PAD, getY());

        //Position label
        if (isPressed()) {
            label.setY(label.getY() + style.pressedOffsetY);
            label.setX(label.getX() + style.pressedOffsetX);
        }
        label.invalidate();

        // The image is repositioned together with the label, so both follow a move or a press
        // change.
        setupImagePosition();
    }

    private void setupImagePosition() {
        if(image != null) {
            // This position is replaced by the setBounds call below.
            image.setPosition(getX() + LABEL_PAD, getY());
            float size;
            // The image is a square as big as the shorter side and centred: a 120x40 button at (0,
            // 0) gives a 40x40 image at (40, 0).
            if (getWidth() > getHeight()) {
                size = getHeight();
            } else {
                size = getWidth();
            }
            image.setBounds(getX() + getWidth() / 2 - (size / 2), getY() + getHeight() / 2 - (size / 2),
                    size, size);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Layout is checked before drawing, so a button moved this frame is drawn in its new
        // place.
        if(isButtonJustMoved()) {
            buttonJustMoved();
        }

        // A press change clears the label layout so the pressed offset is added or removed.
        if(isPressed() != wasPressed) {
            wasPressed = isPressed();
            isLabelPositionSetup = false;
        }

        if(!isLabelPositionSetup) {
            setupLabelPosition();
            isLabelPositionSetup = true;
        }

        if(!isImagePositionSetup) {
            setupImagePosition();
            isImagePositionSetup = true;
        }

        Color fontColor;
        // A checked button uses checkedOverFontColor while hovered, if that colour is set.
        if (isDisabled() && style.disabledFontColor != null)
            fontColor = style.disabledFontColor;
        else if (isPressed() && style.downFontColor != null)
            fontColor = style.downFontColor;
        else if (isChecked() && style.checkedFontColor != null)
            fontColor = (isOver() && style.checkedOverFontColor != null) ? style.checkedOverFontColor : style.checkedFontColor;
        else if (isOver() && style.overFontColor != null)
            fontColor = style.overFontColor;
        else
            fontColor = style.fontColor;

        // If no colour is found, the label keeps whatever colour it had last.
        if (fontColor != null) label.getStyle().fontColor = fontColor;
        // Drawing order is the background, then the image, then the label on top.
        super.draw(batch, parentAlpha);
        if(image != null) {
            image.draw(batch, parentAlpha);
        }
        label.draw(batch, parentAlpha);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    /**Turns label text wrapping on or off */
    public void setWrap(boolean wrap) {
        if(label != null) {
            label.setWrap(wrap);
        }
    }
}
