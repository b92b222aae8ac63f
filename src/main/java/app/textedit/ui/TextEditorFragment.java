/*
 * Runs the text-editing toolbar for the hosting Bird_ActivityEditor, to which getActivity() is
 * cast throughout. onCreateView looks up the views, sends button clicks to onClick and hands each
 * seek bar a listener object that holds this fragment, then fills a four-column font grid and a
 * horizontal colour strip from ResourceStore. Typing rewrites the selected TextSticker's text, the
 * align button cycles its alignment, and the colour-related buttons set the editor's currentOption
 * string before opening the shared colour panel. The colour panel, font list and text card slide
 * in and out, and downButton, which closes them all, appears only after a panel has finished
 * sliding in.
 */
package app.textedit.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview.DottedSeekbar;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.textedit.adapter.ColorAdapter;
import app.textedit.adapter.FontAdapter;
import app.textedit.data.ResourceStore;
import app.sticker.TextSticker;

/**
 * Acts as the click listener for every toolbar button and as the TextWatcher for textInput; of the
 * watcher methods, only onTextChanged does anything.
 */
public class TextEditorFragment extends Fragment implements View.OnClickListener,
        TextWatcher{

    public ColorSeekBar stickerColorSeekBar;
    public LinearLayout textColorButton, textStyleButton, textAlignButton, textShadowButton,
            textBackgroundButton, borderButton, addTextButton;
    public SeekBar colorPickerSeekBar, borderSeekBar, textSizeSeekBar, textSpaceSeekBar;
    public DottedSeekbar shadowColorSeekBar;
    public ImageView downButton;
    public RecyclerView fontList;
    public RecyclerView colorList;

    /**
     * Filled from ResourceStore in onCreateView and passed to FontAdapter for the font grid.
     */
    public String []fontNames;

    /**
     * Holds the text-input card, which is visible when the fragment opens and is toggled by the
     * add-text button.
     */
    public RelativeLayout cardLayout;
    public AutoCompleteTextView textInput;
    /**
     * A single container shared by the colour, background, shadow and border buttons; which seek
     * bar shows inside it depends on the button pressed.
     */
    public LinearLayout colorPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmenttexteditor, container, false);

        textColorButton = (LinearLayout) root.findViewById(R.id.llTextColor);
        textStyleButton = (LinearLayout) root.findViewById(R.id.llTextstyle);
        textAlignButton = (LinearLayout) root.findViewById(R.id.llTextalign);
        textShadowButton = (LinearLayout) root.findViewById(R.id.llTextshadow);
        textBackgroundButton = (LinearLayout) root.findViewById(R.id.llTextbackground);
        borderButton = (LinearLayout) root.findViewById(R.id.llborder);
        addTextButton = (LinearLayout) root.findViewById(R.id.llAddText);
        colorPanel = (LinearLayout) root.findViewById(R.id.Llcolor);
        downButton = (ImageView)root.findViewById(R.id.imgdown);
        LinearLayout scrollView = (LinearLayout) root.findViewById(R.id.txtscrollView);
        fontList = (RecyclerView) root.findViewById(R.id.RvFontlist);
        cardLayout = (RelativeLayout) root.findViewById(R.id.Rltextview);
        // The second lookup replaces the first, so cardLayout refers to the Cardtext view
        // everywhere below.
        cardLayout = (RelativeLayout) root.findViewById(R.id.Cardtext);
        textInput = (AutoCompleteTextView) root.findViewById(R.id.edttext);
        colorList = (RecyclerView) root.findViewById(R.id.Rvcolorlist);

        colorPickerSeekBar = (SeekBar) root.findViewById(R.id.seekBarColorPicker);
        shadowColorSeekBar = (DottedSeekbar) root.findViewById(R.id.seekBarshadowcolor);
        borderSeekBar = (SeekBar)root.findViewById(R.id.borderSeekbar);
        textSizeSeekBar = (SeekBar)root.findViewById(R.id.seekbartextsize);
        textSpaceSeekBar = (SeekBar)root.findViewById(R.id.seekbartextspace);
        stickerColorSeekBar = (ColorSeekBar) root.findViewById(R.id.seekBarstickercolor);
        fontNames = ResourceStore.getInstance().getFontNames(getActivity());
        downButton.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        textStyleButton.setOnClickListener(this);
        textAlignButton.setOnClickListener(this);
        textShadowButton.setOnClickListener(this);
        textBackgroundButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        borderButton.setOnClickListener(this);
        // The shadow bar draws marks at progress values 9, 19 and 29, using the seekbar_line
        // drawable.
        shadowColorSeekBar.setDots(new int[]{9, 19, 29});

        shadowColorSeekBar.setDotsDrawable(R.drawable.seekbar_line);

        // Each listener is given this fragment so it can reach these views and the hosting editor.
        textSpaceSeekBar.setOnSeekBarChangeListener(new SpaceSeekListener(this));
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        shadowColorSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        borderSeekBar.setOnSeekBarChangeListener(new BorderSeekListener(this));
        colorPickerSeekBar.setOnSeekBarChangeListener(new TextColorSeekListener(this));
        stickerColorSeekBar.setOnColorChangeListener(new ColorChangeListener(this));

        fontList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fontList.setHasFixedSize(true);
        // "Abc" is the sample string each font cell is given.
        fontList.setAdapter(new FontAdapter(getActivity(), fontNames, "Abc"));

        colorList.setLayoutManager( new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setHasFixedSize(true);
        colorList.setAdapter(new ColorAdapter(getActivity(), ResourceStore.colors));

        // getArguments() must be non-null. The text is set before the watcher is attached, so
        // loading it does not call onTextChanged and does not overwrite the selected sticker.
        textInput.setText(getArguments().getString("text"));
        textInput.addTextChangedListener(this);
        textInput.setFocusable(true);

        cardLayout.setVisibility(View.VISIBLE);
        // downButton stays hidden until showWithAnimation finishes sliding a panel in.
        downButton.setVisibility(View.GONE);

        return root;
    }

    /**
     * Keeps the red, green and blue parts of the editor's borderColor and uses level as the alpha,
     * so level must be in 0..255. For example, level 128 with borderColor 0xFF00FF00 gives
     * 0x8000FF00. The colour goes to applyTextColor together with the editor's currentOption.
     */
    public void applyTextOpacity(int level){
        ((Bird_ActivityEditor)getActivity()).applyTextColor(
                Color.argb(level,
                        Color.red(((Bird_ActivityEditor) getActivity()).borderColor),
                        Color.green(((Bird_ActivityEditor) getActivity()).borderColor),
                        Color.blue(((Bird_ActivityEditor) getActivity()).borderColor))
                , ((Bird_ActivityEditor) getActivity()).currentOption);
    }

    /**
     * Hides downButton at once, but the view becomes GONE only when the slide ends. Until then
     * getVisibility still reports VISIBLE, and the toggles in onClick rely on that.
     */
    public void hideWithAnimation(final View view) {
        downButton.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    public void showWithAnimation(final View view) {
        // Made visible before the animation starts so that the slide-in can be seen.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // A shown panel brings up downButton, which closes the panels; a hide leaves it GONE.
                downButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * First hides all three seek bars so that only the one picked below shows. Then it closes open
     * panels, and the switch reads the resulting visibility.
     */
    @Override
    public void onClick(View v) {
        colorPickerSeekBar.setVisibility(View.GONE);
        shadowColorSeekBar.setVisibility(View.GONE);
        borderSeekBar.setVisibility(View.GONE);

        // For the four colour buttons, the panel is hidden at once rather than animated. Their
        // cases therefore find it GONE and slide it back in with the matching seek bar, so
        // pressing a second colour button switches the panel's contents instead of closing it.
        if(v.getId() == R.id.llTextColor || v.getId() == R.id.llTextbackground || v.getId() == R.id.llTextshadow
                ||v.getId() == R.id.llborder){
            if(colorPanel.getVisibility() == View.VISIBLE){
                colorPanel.setVisibility(View.GONE);
            }
        }else if(colorPanel.getVisibility() == View.VISIBLE){
            hideWithAnimation(colorPanel);
        }

        // The font list and the card start sliding out on every click. Because they stay VISIBLE
        // while animating, a press of their own button still takes the hide branch below: with the
        // card open, pressing add-text hides it, and pressing it again shows it.
        if(fontList.getVisibility() == View.VISIBLE){
            hideWithAnimation(fontList);
        }

        if(cardLayout.getVisibility() == View.VISIBLE){
            hideWithAnimation(cardLayout);
        }


        switch(v.getId()){
            case R.id.imgdown:
                try {
                    // The keyboard is dismissed through textInput's window token; any failure is
                    // only printed.
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(textInput.getWindowToken(),0);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The slide-outs started above still report VISIBLE, so this check is usually true
                // and the three panels become GONE at once without waiting for their animations.
                if(colorPanel.getVisibility() == View.VISIBLE
                        || fontList.getVisibility() == View.VISIBLE
                        || cardLayout.getVisibility() == View.VISIBLE){
                    colorPanel.setVisibility(View.GONE);
                    fontList.setVisibility(View.GONE);
                    cardLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.llAddText:
                textInput.setFocusable(true);
                if(cardLayout.getVisibility() != View.VISIBLE){
                    showWithAnimation(cardLayout);
                }else{
                    hideWithAnimation(cardLayout);
                }
                break;
            case R.id.llborder:
                borderSeekBar.setVisibility(View.VISIBLE);
                if(colorPanel.getVisibility() != View.VISIBLE){
                    showWithAnimation(colorPanel);
                }else{
                    hideWithAnimation(colorPanel);
                }

                ((Bird_ActivityEditor)getActivity()).currentOption = "T_bcolor";

                break;
            case R.id.llTextColor:
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if(colorPanel.getVisibility() != View.VISIBLE){
                    showWithAnimation(colorPanel);
                }else{
                    hideWithAnimation(colorPanel);
                }
                ((Bird_ActivityEditor)getActivity()).currentOption = "T_color";

                break;
            case R.id.llTextstyle:
                if(fontList.getVisibility() != View.VISIBLE){
                    showWithAnimation(fontList);
                }else{
                    hideWithAnimation(fontList);
                }
                break;
            case R.id.llTextalign: {
                // Steps the selected text sticker through the alignment modes 0 -> 1 -> 2 -> 0
                Bird_ActivityEditor editor = (Bird_ActivityEditor) getActivity();
                try {
                    // With nothing selected, the editor's onNoStickerSelected is called instead. A
                    // selected sticker that is not a TextSticker fails the cast, and the catch
                    // below only prints the error.
                    if (editor.stickerView.getCurrentSticker() == null) {
                        editor.onNoStickerSelected();
                    } else {
                        int alignMode = editor.textAlignMode;
                        if (alignMode == 0) {
                            TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
                            editor.textAlignMode = 1;
                            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
                            // update() runs after the alignment change, and invalidate() then
                            // redraws the sticker view so that the new layout shows.
                            sticker.update();
                            editor.stickerView.invalidate();
                        } else if (alignMode == 1) {
                            ((TextSticker) editor.stickerView.getCurrentSticker()).alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            editor.textAlignMode = 2;
                            ((TextSticker) editor.stickerView.getCurrentSticker()).update();
                            editor.stickerView.invalidate();
                        } else if (alignMode == 2) {
                            ((TextSticker) editor.stickerView.getCurrentSticker()).alignment = Layout.Alignment.ALIGN_NORMAL;
                            editor.textAlignMode = 0;
                            ((TextSticker) editor.stickerView.getCurrentSticker()).update();
                            editor.stickerView.invalidate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.id.llTextshadow:
                shadowColorSeekBar.setVisibility(View.VISIBLE);
                if(colorPanel.getVisibility() != View.VISIBLE){
                    showWithAnimation(colorPanel);
                }else{
                    hideWithAnimation(colorPanel);
                }

                ((Bird_ActivityEditor)getActivity()).currentOption = "T_shadowcolor";

                break;
            case R.id.llTextbackground:
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if(colorPanel.getVisibility() != View.VISIBLE){
                    showWithAnimation(colorPanel);
                }else{
                    hideWithAnimation(colorPanel);
                }

                ((Bird_ActivityEditor)getActivity()).currentOption = "T_bgcolor";

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Bird_ActivityEditor editor = (Bird_ActivityEditor) getActivity();
        String text = s.toString();
        try {
            if (editor.stickerView.getCurrentSticker() == null) {
                editor.onNoStickerSelected();
            } else if (editor.stickerView.getCurrentSticker() instanceof TextSticker) {
                TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
                sticker.text = text;
                sticker.update();
                editor.stickerView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
