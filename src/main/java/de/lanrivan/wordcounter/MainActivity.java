/*
 * Runs the app's single screen: every page fragment is created once, added to the nav host
 * container, and switched by hiding and showing rather than replacing. The current bottom-tab page
 * is tracked in activeFragment, while secondary pages (settings, imprint, info, error log) are
 * laid over it as a sub-page tracked in activeSubFragment, hiding the bottom bar until
 * closeSubFragment brings it back. A MainEngine does the calculations, and its listener tells the
 * input, frequency and statistics pages to reload their data when one finishes. Managers for
 * preferences, theme, options, overlay, introduction, language and rating are created in onCreate
 * and shared through public fields.
 */
package de.lanrivan.wordcounter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanrivan.wordcounter.engine.MainEngine;
import de.lanrivan.wordcounter.engine.MainEngineListener;
import de.lanrivan.wordcounter.introductionlib.IntroductionManager;
import de.lanrivan.wordcounter.managers.ErrorManager;
import de.lanrivan.wordcounter.managers.LanguageManager;
import de.lanrivan.wordcounter.managers.OptionsManager;
import de.lanrivan.wordcounter.managers.RatingManager;
import de.lanrivan.wordcounter.managers.SharedPrefManager;
import de.lanrivan.wordcounter.managers.ThemeManager;
import de.lanrivan.wordcounter.overlay.OverlayManager;
import de.lanrivan.wordcounter.ui.errorlog.ErrorlogFragment;
import de.lanrivan.wordcounter.ui.floatwidget.FloatwidgetFragment;
import de.lanrivan.wordcounter.ui.frequency.FrequencyFragment;
import de.lanrivan.wordcounter.ui.imprint.ImprintFragment;
import de.lanrivan.wordcounter.ui.info.InfoFragment;
import de.lanrivan.wordcounter.ui.input.InputFragment;
import de.lanrivan.wordcounter.ui.settings.SettingsFragment;
import de.lanrivan.wordcounter.ui.statistics.StatisticsFragment;

public class MainActivity extends AppCompatActivity {

    // ACTIONBAR
    public ActionBar actionBar;

    // SPLITS AND OTHER WINDOWS
    public BottomNavigationView navView;
    /**
     * The tab page currently shown, or the one lying underneath while a sub-page is open;
     * changeFragment keeps it in step with the selected tab.
     */
    public Fragment activeFragment;
    /**
     * The secondary page shown on top, or null when none is open; only openSubFragment and
     * closeSubFragment change it.
     */
    public Fragment activeSubFragment;
    public FragmentManager fragManager;
    public InputFragment fragmentInput;
    public FrequencyFragment fragmentFrequency;
    public StatisticsFragment fragmentStatistics;
    public FloatwidgetFragment fragmentFloatwidget;
    public ImprintFragment fragmentImprint;
    public InfoFragment fragmentInfo;
    public ErrorlogFragment fragmentErrorlog;
    public SettingsFragment fragmentSettings;

    // ENGINE
    public MainEngine engine;

    // MANAGERS
    public ErrorManager errorMan;
    public OptionsManager optionsMan;
    public SharedPrefManager prefMan;
    public ThemeManager themeMan;
    public OverlayManager overlayMan;
    public IntroductionManager introMan;
    public LanguageManager languageMan;
    public RatingManager ratingsMan;

    public NavController navController;

    /**
     * While false, onOptionsItemSelected ignores every action bar and menu click and returns
     * false.
     */
    public boolean contextMenuClicksEnabled = true;

    /**
     * Guards continueStart so its steps run at most once per activity instance.
     */
    private boolean startCompleted = false;

    /**
     * Things to do once at startup, like checking if the system language is
     * supported and starting the rating manager
     */
    public void continueStart() {
        // The flag is set only after both steps finish, so if one of them throws, a later call
        // runs both again.
        if (!startCompleted) {

            languageMan.checkIfSystemLanguageIsSupported();

            ratingsMan.startup();

            startCompleted = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built anew below, so the fragment manager must not restore the old ones
        // after a rotation or process restore.
        super.onCreate(null);

        // Theme setup comes before setContentView, since the views it inflates take their styling
        // from the theme in effect at that moment.
        prefMan = new SharedPrefManager(this);
        themeMan = new ThemeManager(this);
        themeMan.initStartTheme();
        themeMan.init();

        setContentView(R.layout.activity_main);

        navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.frag_input,
                R.id.frag_stats,
                R.id.frag_stats
        ).build();
        // NavigationUI wires the action bar and bottom bar to the nav graph, but initUI later
        // replaces the bottom bar's item listener, so tab taps end up in changeFragment instead of
        // graph navigation.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        actionBar = getSupportActionBar();

        // With the floating widget tab switched off, its item is removed and three tabs remain;
        // changeFragment picks tabs by menu position, so the item order matters.
        if (!Fusebox.ACTIVATE_FLOATWIDGET_TAB) {
            navView.getMenu().removeItem(R.id.frag_floatwidget);
        }

        // init fragments
        fragManager = getSupportFragmentManager();
        // Each page is created once here and reused for the life of the activity; the error log
        // page is handed this activity.
        fragmentInput = new InputFragment();
        fragmentFrequency = new FrequencyFragment();
        fragmentStatistics = new StatisticsFragment();
        fragmentFloatwidget = new FloatwidgetFragment();
        fragmentImprint = new ImprintFragment();
        fragmentInfo = new InfoFragment();
        fragmentErrorlog = new ErrorlogFragment(this);
        fragmentSettings = new SettingsFragment();
        // The input page is the first page shown and no sub-page is open yet.
        activeFragment = fragmentInput;
        activeSubFragment = null;

        // All pages are stacked in the same container in one transaction; only the ones left
        // unhidden are visible.
        FragmentTransaction transaction = fragManager.beginTransaction();

        transaction.add(R.id.nav_host_fragment, fragmentInput);
        transaction.add(R.id.nav_host_fragment, fragmentFrequency);
        transaction.add(R.id.nav_host_fragment, fragmentStatistics);
        transaction.add(R.id.nav_host_fragment, fragmentFloatwidget);
        transaction.add(R.id.nav_host_fragment, fragmentImprint);
        transaction.add(R.id.nav_host_fragment, fragmentInfo);
        transaction.add(R.id.nav_host_fragment, fragmentErrorlog);
        transaction.add(R.id.nav_host_fragment, fragmentSettings);
        transaction.commit();

        // Hiding every page except input leaves it as the only visible one, matching
        // activeFragment; these commits are queued after the add, so they act on the fragments
        // just added.
        fragManager.beginTransaction().hide(fragmentFrequency).commit();
        fragManager.beginTransaction().hide(fragmentStatistics).commit();
        fragManager.beginTransaction().hide(fragmentFloatwidget).commit();
        fragManager.beginTransaction().hide(fragmentImprint).commit();
        fragManager.beginTransaction().hide(fragmentInfo).commit();
        fragManager.beginTransaction().hide(fragmentErrorlog).commit();
        fragManager.beginTransaction().hide(fragmentSettings).commit();

        // The listener pushes each finished calculation to the three pages that show results; the
        // other pages never get reloaded this way.
        engine = new MainEngine(this);
        initUI();
        engine.setMainEngineListener(new MainEngineListener() {
            @Override
            public void onFinishedCalculation() {
                fragmentInput.loadDataFromEngine();
                fragmentFrequency.loadDataFromEngine();
                fragmentStatistics.loadDataFromEngine();
            }
        });

        // Each manager gets the activity itself, so it can reach the public fields set above.
        errorMan = new ErrorManager(this);
        optionsMan = new OptionsManager(this);
        overlayMan = new OverlayManager(this);
        introMan = new IntroductionManager(this);
        languageMan = new LanguageManager(this);
        ratingsMan = new RatingManager(this);

        // Options are loaded first and then passed to the engine, so the engine gets the loaded
        // values rather than unset ones.
        optionsMan.loadOptions();
        engine.setInputOptions(optionsMan.options);

        // Turns the floating overlay on or off to match the state stored in preferences.
        overlayMan.toggleOverlay(prefMan.getFloatwidgetActive());
    }

    private void initUI() {
        // Replacing the NavigationUI listener means tab taps hide and show pages; returning true
        // marks the tab as selected, while false for an unknown id leaves the selection as it was.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.frag_input:
                        changeFragment(fragmentInput);
                        return true;
                    case R.id.frag_frequency:
                        changeFragment(fragmentFrequency);
                        return true;
                    case R.id.frag_statistics:
                        changeFragment(fragmentStatistics);
                        return true;
                    case R.id.frag_floatwidget:
                        changeFragment(fragmentFloatwidget);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the current tab page and shows the new one; asking for the page already shown does
     * nothing.
     */
    public void changeFragment(Fragment newFragment) {
        if (newFragment != activeFragment) {
            FragmentTransaction ft = fragManager.beginTransaction();
            ft.hide(activeFragment);
            ft.show(newFragment);
            ft.commit();
            activeFragment = newFragment;

            // Selecting the tab by menu position keeps the bar in step with switches made from
            // code; this fires the tab listener, which calls changeFragment again and returns at
            // once only because activeFragment was already updated above, otherwise the two would
            // call each other endlessly.
            if (activeFragment == fragmentInput) {
                navView.setSelectedItemId(navView.getMenu().getItem(0).getItemId());
            } else if (activeFragment == fragmentFrequency) {
                navView.setSelectedItemId(navView.getMenu().getItem(1).getItemId());
            } else if (activeFragment == fragmentStatistics) {
                navView.setSelectedItemId(navView.getMenu().getItem(2).getItemId());
            } else if (activeFragment == fragmentFloatwidget) {
                navView.setSelectedItemId(navView.getMenu().getItem(3).getItemId());
            }
        }
    }

    public void openSubFragment(Fragment newFragment) {
        // Hides whatever is visible now, the open sub-page if there is one, otherwise the tab
        // page; activeFragment is left as it is so closing can return to it.
        if (activeSubFragment != null) {
            fragManager.beginTransaction().hide(activeSubFragment).show(newFragment).commit();
        } else {
            fragManager.beginTransaction().hide(activeFragment).show(newFragment).commit();
        }

        activeSubFragment = newFragment;
        navView.setVisibility(View.GONE);

        if (newFragment == fragmentImprint) {
            fragmentImprint.openPage();
            changeActionbarTitle(getResources().getString(R.string.imprint_title));
        } else if (newFragment == fragmentInfo) {
            fragmentInfo.openPage();
            changeActionbarTitle(getResources().getString(R.string.info_title));
        } else if (newFragment == fragmentErrorlog) {
            fragmentErrorlog.openPage();
            changeActionbarTitle("");
        } else if (newFragment == fragmentSettings) {
            fragmentSettings.openPage();
            changeActionbarTitle(getResources().getString(R.string.settings_title));
        }
    }

    /**
     * sender picks which page runs its closing step, with false passed here; the up-arrow path in
     * onOptionsItemSelected calls closePage(true) instead.
     */
    public void closeSubFragment(Fragment sender) {
        // With no sub-page open there is nothing to hide, but the bottom bar and the title are
        // still reset below.
        if (activeSubFragment != null) {
            fragManager.beginTransaction().hide(activeSubFragment).show(activeFragment).commit();
        }

        activeSubFragment = null;
        navView.setVisibility(View.VISIBLE);

        if (sender == fragmentImprint) {
            fragmentImprint.closePage(false);
        } else if (sender == fragmentInfo) {
            fragmentInfo.closePage(false);
        } else if (sender == fragmentErrorlog) {
            fragmentErrorlog.closePage(false);
        } else if (sender == fragmentSettings) {
            fragmentSettings.closePage(false);
        }

        changeActionbarTitle(getResources().getString(R.string.app_name));
    }

    public void returnToInputPage() {
        // Closing the sub-page first keeps it from staying visible on top of the input page.
        if (activeSubFragment != null) {
            closeSubFragment(activeSubFragment);
        }

        MainActivity.this.changeFragment(fragmentInput);
        // Also selects the first tab when input was already the active page, a case in which
        // changeFragment does nothing.
        navView.setSelectedItemId(navView.getMenu().getItem(0).getItemId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids of options_menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (contextMenuClicksEnabled) {
            switch (item.getItemId()) {
                // The up arrow only asks the open sub-page to close with true; with no sub-page
                // open, the click is consumed without effect.
                case android.R.id.home:
                    if (activeSubFragment == fragmentImprint) {
                        fragmentImprint.closePage(true);
                    } else if (activeSubFragment == fragmentInfo) {
                        fragmentInfo.closePage(true);
                    } else if (activeSubFragment == fragmentErrorlog) {
                        fragmentErrorlog.closePage(true);
                    } else if (activeSubFragment == fragmentSettings) {
                        fragmentSettings.closePage(true);
                    }
                    return true;
                case R.id.menu_settings:
                    openSubFragment(fragmentSettings);
                    return true;
                case R.id.menu_introduction:
                    introMan.startIntroduction();
                    return true;
                case R.id.menu_imprint:
                    openSubFragment(fragmentImprint);
                    return true;
            }
            // Ids not handled above fall back to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    public void changeActionbarTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view nothing happens.
     */
    public void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every gain and loss of window focus, not just once, so initIntroduction can be
        // called many times.
        introMan.initIntroduction();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d("MainActivity", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {

        super.onStop();
    }

}
