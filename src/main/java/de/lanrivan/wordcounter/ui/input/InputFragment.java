/*
 * Builds the word-counting input screen, where every text change, the calculate button and each of
 * five character-count switches call startEngine. startEngine hands the current text and options
 * to the activity's engine and shows a progress spinner. loadDataFromEngine later hides the
 * spinner and writes the character and word totals from the engine's result; it is not called
 * within this class, so the spinner stays visible until something outside calls it. Copy, paste
 * and clear act on the text through the system clipboard. Two collapsible panels hold the count
 * options and these actions.
 */
package de.lanrivan.wordcounter.ui.input;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.R;
import de.lanrivan.wordcounter.objects.EditTextInput;

public class InputFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned across
     * configuration changes while the fragment lives.
     */
    private InputViewModel inputViewModel;

    /**
     * Hosting activity; it supplies the clipboard service, the shared engine, the options held by
     * optionsMan and the preference store prefMan.
     */
    public MainActivity m;
    private EditTextInput editTextInput;
    private Button btnCalc;
    private TextView tvWords, tvChars;
    private ImageButton btnCopy, btnPaste, btnClear;
    private LinearLayout layOptionsBar, layOptionsContent, layPaste;
    private LinearLayout layCPCBar, layCPCContent, layCopy, layClear;
    private ImageView ivCPCArrow, ivOptionsArrow;
    private ProgressBar progressLoading;
    private CardView cardviewOptions;
    private TextView tvCPCHead;

    private Switch switchCountCharsSpace;
    private Switch switchCountCharsControlsign;
    private Switch switchCountCharsSpecialsign;
    private Switch switchCountCharsNumber;
    private Switch switchCountCharsLetter;

    /**
     * The flags mirror the panels' state and are written only by toggleOptionsMenu and
     * toggleCPCMenu. Because they are fields, a view rebuilt in the same fragment instance reopens
     * the panels as they were through the toggle calls at the end of onCreateView.
     */
    private boolean isOptionsMenuVisible = false;
    private boolean isCPCMenuVisible = false;

    /**
     * Holds the last clip built by the copy action; the paste handler reads the clipboard into its
     * own local instead.
     */
    private ClipData clipData;
    private ClipboardManager clipboardManager;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputViewModel = ViewModelProviders.of(this).get(InputViewModel.class);
        View root = inflater.inflate(R.layout.fragment_input, container, false);
        // The cast requires the host to be MainActivity; everything below reads engine, optionsMan
        // and prefMan through it.
        m = (MainActivity)getActivity();

        // Taken once from the activity and shared by the copy and paste handlers.
        clipboardManager = (ClipboardManager)m.getSystemService(Context.CLIPBOARD_SERVICE);

        // Seite ++
        // Textviews welche die Zeichen- und Wörteranzahl anzeigen
        tvChars = root.findViewById(R.id.tv_chars);
        tvWords = root.findViewById(R.id.tv_words);

        editTextInput = root.findViewById(R.id.edittext_input);
        editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recalculates on every keystroke, and also after paste and clear, because setText
                // fires onTextChanged too.
                startEngine();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){}

            @Override
            public void afterTextChanged(Editable editable){ }
        });
        // Berechnen-Button
        btnCalc = root.findViewById(R.id.btn_test);
        btnCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual trigger that runs the same path as typing.
                startEngine();
            }
        });
        // Kopieren, Einfügen löschen Buttons
        layCopy = root.findViewById(R.id.lay_input_copy);
        layCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the whole text, not only a selection, as a plain-text clip labelled
                // "text".
                String copyString = editTextInput.getText().toString();
                clipData = ClipData.newPlainText("text", copyString);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
        layPaste = root.findViewById(R.id.lay_input_paste);
        layPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPrimaryClip can return null when the clipboard is empty, and getText can
                // return null for a non-text item. Either case raises a NullPointerException,
                // which is caught below, so the input is left unchanged.
                ClipData clipData = clipboardManager.getPrimaryClip();
                try {
                    String item = clipData.getItemAt(0).getText().toString();
                    // Replaces the whole input; the watcher then starts a new calculation.
                    editTextInput.setText(item);
                } catch(NullPointerException nullPointerException){
                    // Zwischenablage leer oder ohne Text: ignorieren
                }
            }
        });
        layClear = root.findViewById(R.id.lay_input_clear);
        layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also fires the watcher, so the engine is started on an empty string.
                editTextInput.setText("");
            }
        });
        // Progressbar
        progressLoading = root.findViewById(R.id.loading_input);
        // Hidden at start; startEngine shows it and loadDataFromEngine hides it again. INVISIBLE
        // rather than GONE keeps its space, so the layout does not shift while loading.
        progressLoading.setVisibility(View.INVISIBLE);

        cardviewOptions = root.findViewById(R.id.cardview_options);

        // Menüs ausklappen hinter den Zahlen ++
            //Button Bars
        layOptionsBar = root.findViewById(R.id.lay_options_bar);
        layOptionsContent = root.findViewById(R.id.lay_options_content);
        layOptionsBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the current state, so each tap on the bar opens or closes the panel.
                toggleOptionsMenu(!isOptionsMenuVisible);
            }
        });
        ivOptionsArrow = root.findViewById(R.id.iv_options_arrow);


        switchCountCharsSpace = root.findViewById(R.id.switch_options_count_space);
        switchCountCharsControlsign = root.findViewById(R.id.switch_options_count_controlsign);
        switchCountCharsSpecialsign = root.findViewById(R.id.switch_options_count_specialsign);
        switchCountCharsNumber = root.findViewById(R.id.switch_options_count_number);
        switchCountCharsLetter = root.findViewById(R.id.switch_options_count_letter);

        // The switches are set from the current options before their listeners are attached. This
        // initial setChecked therefore neither persists anything nor starts a calculation.
        switchCountCharsSpace.setChecked(m.optionsMan.options.isCountCharsSpace());
        switchCountCharsControlsign.setChecked(m.optionsMan.options.isCountCharsControlsign());
        switchCountCharsSpecialsign.setChecked(m.optionsMan.options.isCountCharsSpecialsign());
        switchCountCharsNumber.setChecked(m.optionsMan.options.isCountCharsNumber());
        switchCountCharsLetter.setChecked(m.optionsMan.options.isCountCharsLetter());

        switchCountCharsSpace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The in-memory options are updated first, then stored through prefMan, then the
                // count is rerun. startEngine passes optionsMan.options to the engine, so the
                // update must come before it.
                m.optionsMan.options.setCountCharsSpace(b);
                m.prefMan.setOptionCountCharsSpace(b);
                startEngine();
            }
        });
        switchCountCharsControlsign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same order as the space switch: memory, then preferences, then recalculation.
                m.optionsMan.options.setCountCharsControlsign(b);
                m.prefMan.setOptionCountCharsControlsign(b);
                startEngine();
            }
        });
        switchCountCharsSpecialsign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same order as the space switch: memory, then preferences, then recalculation.
                m.optionsMan.options.setCountCharsSpecialsign(b);
                m.prefMan.setOptionCountCharsSpecialsign(b);
                startEngine();
            }
        });
        switchCountCharsNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same order as the space switch: memory, then preferences, then recalculation.
                m.optionsMan.options.setCountCharsNumber(b);
                m.prefMan.setOptionCountCharsNumber(b);
                startEngine();
            }
        });
        switchCountCharsLetter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same order as the space switch: memory, then preferences, then recalculation.
                m.optionsMan.options.setCountCharsLetter(b);
                m.prefMan.setOptionCountCharsLetter(b);
                startEngine();
            }
        });

            // Copy, Paste Clear
        ivCPCArrow = root.findViewById(R.id.iv_copypasteclear_arrow);
        layCPCBar = root.findViewById(R.id.lay_copy_paste_clear_bar);

        layCPCContent = root.findViewById(R.id.lay_copy_paste_clear_content);
        tvCPCHead = root.findViewById(R.id.tv_copypasteclear_text);
            // Listeners
        layCPCBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the current state, like the options bar.
                toggleCPCMenu(!isCPCMenuVisible);
            }
        });

        // Menüs auf den aktuellen Zustand setzen
        toggleOptionsMenu(isOptionsMenuVisible);
        toggleCPCMenu(isCPCMenuVisible);

        return root;
    }


    // Engine anwerfen
    private void startEngine(){
        // Both the text and the options are set on the engine before startCalculation is called.
        // The spinner is made visible just before the start and stays until loadDataFromEngine
        // hides it.
        m.engine.setInputString(editTextInput.getText().toString());
        m.engine.setInputOptions(m.optionsMan.options);
        progressLoading.setVisibility(View.VISIBLE); // Zeigt den Ladebalken an
        m.engine.startCalculation();
    }


    // UI
    // aktiviere oder deaktiviere das Optionsmenü
    private void toggleOptionsMenu(boolean on){
        // Visibility, arrow icon, card tint and flag change together, so the flag always matches
        // what is shown. GONE removes the content from the layout so the card shrinks, and the
        // activated tint appears only while the panel is open.
        if(on) {
            layOptionsContent.setVisibility(View.VISIBLE); // Anzeigen des Optionsmenü
            ivOptionsArrow.setImageResource(R.drawable.icon_arrow_up); // Pfeil zeigt nach oben - man könnte das Menü schließen
            cardviewOptions.setBackgroundTintList(ContextCompat.getColorStateList(m, R.color.colorOptionsActivated));
            isOptionsMenuVisible =true;
        } else {
            layOptionsContent.setVisibility(View.GONE); // Ausblenden des Optionsmenü
            ivOptionsArrow.setImageResource(R.drawable.icon_arrow_down); // Pfeil zeigt nach unten - man könnte das Menü öffnen
            cardviewOptions.setBackgroundTintList(ContextCompat.getColorStateList(m, R.color.colorWhite));
            isOptionsMenuVisible =false;
        }
    }

    private void toggleCPCMenu(boolean on){
        // The arrows run the other way from the options panel, pointing down when open and up when
        // closed; no tint is changed here.
        if(on) {
            layCPCContent.setVisibility(View.VISIBLE); // Anzeigen des CPC Menü
            ivCPCArrow.setImageResource(R.drawable.icon_arrow_down);
            isCPCMenuVisible=true;
        } else {
            layCPCContent.setVisibility(View.GONE); // Ausblenden des CPC Menü
            ivCPCArrow.setImageResource(R.drawable.icon_arrow_up);
            isCPCMenuVisible=false;
        }
    }

    // Daten von der Engine Klasses lesen und an die Ausgabe senden
    public void loadDataFromEngine(){
        // Reads the engine's result object: the character total that honours the count options,
        // and the overall word count. Concatenating with "" turns each number into text for
        // setText.
        progressLoading.setVisibility(View.INVISIBLE); //Stoppt die Animation des Ladekreises

        // Zeichenanzahl anpassen
        tvChars.setText(""+ m.engine.result.getCountCharResults().getOverallWithCountOptions());

        // Wörteranzahl anpassen
        tvWords.setText("" + m.engine.result.getWordsOverall());
    }

    // Die Zahlen im Zeichentextfeld ändern
    public void setCharsText(int numberOfChars){
        // Writes the character figure directly without reading the engine result and leaves the
        // spinner as it is.
        tvChars.setText("" + numberOfChars);
    }

    // Die Zahlen im Wörtertextfeld updaten
    public void setWordsText(int numberOfWords){
        // Writes the word figure directly without reading the engine result and leaves the spinner
        // as it is.
        tvWords.setText( ""+numberOfWords);
    }

}
