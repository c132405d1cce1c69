/*
 * Drives the app's home screen: typing in the search box queries WordDatabase and swaps the
 * scrolling feature panel for a result list, while tiles, the drawer and the bottom bar launch
 * other screens, many of them followed by an interstitial ad request. onCreate must bind views,
 * create the ads helper and open the database before initWordList, setupNavigation and
 * setupExitDialog run, because their listeners read those fields. Voice input goes out through a
 * recognizer intent and comes back in onActivityResult, which writes into the search box so the
 * same text watcher runs the search. A launch counter kept in RateCounter decides when the rate
 * dialog appears. The back key moves through clearing the search, closing the exit dialog and
 * showing it.
 */
package com.eltefen.englishtotelugutranslator.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eltefen.englishtotelugutranslator.R;
import com.eltefen.englishtotelugutranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtotelugutranslator.utils.DualAllInOneAdsUtils;
import com.eltefen.englishtotelugutranslator.utils.RateCounter;
import com.eltefen.englishtotelugutranslator.utils.ShareHelper;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import adapter.WordListAdapter;
import database.WordDatabase;
import common.AppLogger;
import model.WordItem;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as the listener for the drawer menu, which setupNavigation registers, and receives clicks
 * from the five views registered with this in onCreate through its onClick override.
 */
public class DualTeluguMainActivity extends ClickableBaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it outlives the instance; setupExitDialog reassigns it on every onCreate, and
     * onBackPressed and showExitDialog read it, so it refers to the dialog built by the most
     * recently created instance.
     */
    public static Dialog exitDialog;
    /**
     * Set by openCameraScan and openGalleryScan before each check: the media-images permission
     * from API 33 (TIRAMISU) on, and the external-storage read permission below that.
     */
    private String permissionName;
    /**
     * Tags the speech recognizer launch so onActivityResult can tell its reply apart from other
     * results.
     */
    private final int speechRequestCode = 100;
    private FirebaseAnalytics analytics;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    private CoordinatorLayout coordinatorLayout;
    ListView wordList;
    EditText searchEdit;
    List<WordItem> words;
    WordDatabase database;
    RelativeLayout relativeLayout;
    WordListAdapter adapter;
    ImageView voiceButton;
    ImageView clearButton;
    ScrollView scrollView;

    Toolbar toolbar;

    FrameLayout bannerAdsContainer, adPlaceholder;
    DualAllInOneAdsUtils dualAllInOneAdsUtils;

    RelativeLayout quoteLayout, wordOfTheDayLayout, conversionLayout, onlineTranslationLayout;
    LinearLayout cameraScanLayout, galleryScanLayout;
    TextView quoteText;
    Button favBtn, onlineTranslationButton;
    /**
     * The quote lines. fetchRandomString replaces it on a successful read.
     */
    List<String> randomStrList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls would return
        // null.
        setContentView(R.layout.app_bar_main);
        AudienceNetworkAds.initialize(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created early because setupNavigation, setupExitDialog and the click handlers all call
        // into this instance.
        dualAllInOneAdsUtils = new DualAllInOneAdsUtils(this);

        relativeLayout = findViewById(R.id.relative);
        voiceButton = findViewById(R.id.image_voice);

        scrollView = findViewById(R.id._scroll_view);
        clearButton = findViewById(R.id.image_clear);
        // quoteText must be bound before fetchRandomString, because showRandomWord writes into
        // it.
        quoteText = findViewById(R.id.txtQuote);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_main);
        bannerAdsContainer = findViewById(R.id.bannerAds);

        cameraScanLayout = findViewById(R.id.llcamera_scan);
        galleryScanLayout = findViewById(R.id.llgallery_scan);

        onlineTranslationLayout = findViewById(R.id.llOnlineTranslate);
        quoteLayout = findViewById(R.id.llQuote);
        wordOfTheDayLayout = findViewById(R.id.llWordDay);
        conversionLayout = findViewById(R.id.llConversion);
        favBtn = findViewById(R.id.btnFav);
        onlineTranslationButton = findViewById(R.id.btnOnlineTranslate);

        // These five route to onClick below; the two scan tiles get their own listeners further
        // down.
        quoteLayout.setOnClickListener(this);
        wordOfTheDayLayout.setOnClickListener(this);
        conversionLayout.setOnClickListener(this);
        favBtn.setOnClickListener(this);
        onlineTranslationButton.setOnClickListener(this);
        CustomAdUtility.checkVersionCode(this);
        // Loads the quote lines and shows one of them in quoteText.
        fetchRandomString();
        setupNavigation();
        checkRateCounter(this);

        dualAllInOneAdsUtils.loadBanner(bannerAdsContainer);
        dualAllInOneAdsUtils.loadBanner(adPlaceholder);
        dualAllInOneAdsUtils.loadInterstitial();
        dualAllInOneAdsUtils.loadNativeAd();
        dualAllInOneAdsUtils.preloadAds();
        cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCameraScan();
            }
        });

        galleryScanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openGalleryScan();
            }
        });
        // Opened before initWordList because the search watcher and openWordOfTheDay query this
        // field; if prepareDatabase throws, the trace is printed and setup goes on.
        database = new WordDatabase(getApplicationContext());
        try {
            database.prepareDatabase();
            Log.d("db", "=>" + database.isReady());
        } catch (IOException e) {
            e.printStackTrace();
        }
        initWordList();
        // Relies on dualAllInOneAdsUtils from above, because it loads the exit ad into the dialog.
        setupExitDialog();
        checkRateCounter(this);


    }


    /**
     * Hides the result list until text is typed and wires the search box, result taps, clear
     * button and voice button together; the adapter starts on an empty list.
     */
    private void initWordList() {
        wordList = findViewById(R.id.wordList);
        wordList.setVisibility(View.GONE);
        words = new ArrayList<>();


        adapter = new WordListAdapter(words, this);
        wordList.setAdapter(adapter);
        wordList.setTextFilterEnabled(true);
        searchEdit = findViewById(R.id.searchEdt);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text runs a fresh database search for the whole current text and
                // replaces the adapter; empty text restores the feature panel and hides the clear
                // button.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    wordList.setVisibility(View.VISIBLE);
                    List<WordItem> filterList = database.searchWords(s.toString());
                    // The field is reassigned here, which lets the item click listener map a
                    // tapped position onto the result list now shown.
                    adapter = new WordListAdapter(filterList, DualTeluguMainActivity.this);
                    wordList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    wordList.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);

                }

            }
        });
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter field that afterTextChanged last replaced, so the
                // position indexes the list currently on screen.
                WordItem item = (WordItem) adapter.getItem(position);
                // Words with an empty, "0" or "1" source open the offline detail screen
                if (TextUtils.isEmpty(item.source) || item.source.equals("0") || item.source.equals("1")) {
                    // Besides the item, the offline detail screen gets its English word under a
                    // second key.
                    startActivity(new Intent(DualTeluguMainActivity.this, DualTeluguDetailActivity.class)
                            .putExtra("word", item).putExtra("worddemo", item.englishWord));
                } else {
                    // Any other source value opens the online detail screen with the item alone.
                    startActivity(new Intent(DualTeluguMainActivity.this, DualTeluguOnlineDetailActivity.class)
                            .putExtra("word", item));
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the list and shows the
                // panel again.
                searchEdit.setText("");


            }
        });
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks an installed recognizer for free-form speech in the device's default
                // language; the reply arrives in onActivityResult under speechRequestCode.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        getString(R.string.speech_prompt));
                // If no app can handle the recognizer intent, startActivityForResult throws
                // ActivityNotFoundException and the user gets a short message instead.
                try {
                    startActivityForResult(intent, speechRequestCode);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Links the drawer to the toolbar, sends drawer picks to onNavigationItemSelected and sends
     * bottom-bar picks to the listener below.
     */
    private void setupNavigation() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bottomNavigationView = findViewById(R.id.bottom_nav_view);
        coordinatorLayout = findViewById(R.id.content_view);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(DualTeluguMainActivity.this, drawerLayout, toolbar,
                R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar icon match whether the drawer is open.
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each id is tested in its own if; returning true marks the tapped item as
                // selected whichever id it was.
                if (item.getItemId() == R.id.action_online) {
                    startActivity(new Intent(DualTeluguMainActivity.this, DualTeluguOnlineTranslatorActivity.class));
                    dualAllInOneAdsUtils.showInterstitialAd();
                }
                if (item.getItemId() == R.id.action_grammer) {
                    startActivity(new Intent(DualTeluguMainActivity.this, GrammerListActivity.class));
                    dualAllInOneAdsUtils.showInterstitialAd();
                }
                if (item.getItemId() == R.id.action_setting) {
                    startActivity(new Intent(DualTeluguMainActivity.this, DualOdiaSettings.class));
                    dualAllInOneAdsUtils.showInterstitialAd();
                }

                return true;
            }
        });

    }

    /**
     * Hands the current search text to the online translator under the headtranslation key, then
     * requests an interstitial.
     */
    private void openOnlineTranslator() {
        Intent intent = new Intent(this, DualTeluguOnlineTranslatorActivity.class);
        intent.putExtra("headtranslation", searchEdit.getText().toString());
        startActivity(intent);
        dualAllInOneAdsUtils.showInterstitialAd();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each branch builds a fresh ads helper instead of using dualAllInOneAdsUtils; the camera
        // and gallery entries both open the same scanner screen, and share and rate go through
        // ShareHelper with no ad request.
        if (item.getItemId() == R.id.nav_word) {
            startActivity(new Intent(this, DualQuoteActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();
        }
        if (item.getItemId() == R.id.nav_camera) {
            startActivity(new Intent(this, DualScannerActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();

        }

        if (item.getItemId() == R.id.nav_gallery) {
            startActivity(new Intent(this, DualScannerActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();

        }
        if (item.getItemId() == R.id.nav_grammer) {
            startActivity(new Intent(this, GrammerListActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();

        }
        if (item.getItemId() == R.id.nav_conv) {
            startActivity(new Intent(this, ConversationActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();
        }
        if (item.getItemId() == R.id.nav_tran) {
            startActivity(new Intent(this, DualTeluguOnlineTranslatorActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();
        }
        if (item.getItemId() == R.id.nav_fav) {
            startActivity(new Intent(this, DualTeluguFavouritListActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();
        }
        if (item.getItemId() == R.id.nav_phar) {
            startActivity(new Intent(this, ConversionPhrasesActivity.class));
            new DualAllInOneAdsUtils(DualTeluguMainActivity.this).showInterstitialAd();
        }
        if (item.getItemId() == R.id.nav_share) {
            ShareHelper share = new ShareHelper(this);
            share.shareApp();
        }
        if (item.getItemId() == R.id.nav_rate) {
            ShareHelper share = new ShareHelper(this);
            share.openAppLink();
        }
        // The drawer closes after any pick, including ids that match no branch.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Needs both the camera permission and the storage or media permission chosen below; if either
     * is missing it shows a toast and opens this app's system settings page, where the user can
     * grant them.
     */
    public void openCameraScan() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, DualTelScanActivity.class);
            intent.putExtra("data", "camera");
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision 🕵🕵🕵", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // NEW_TASK is required because the settings page is started from the application
            // context rather than from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);

        }
    }

    /**
     * Works like openCameraScan but checks only the storage or media permission and tags the scan
     * intent with gallery instead of camera.
     */
    public void openGalleryScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, DualTelScanActivity.class);
            intent.putExtra("data", "gallery");
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision 🕵🕵🕵", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Counts launches in RateCounter: the stored count plus one is saved, and when it equals the
     * rate_counter string resource parsed as an int, the rate dialog shows and the count resets to
     * 0. If the resource held 5 and 4 was stored, this call saves 5, shows the dialog and stores
     * 0, so the next dialog comes 5 calls later. The resource must parse as an integer or parseInt
     * throws.
     */
    public void checkRateCounter(Activity activity) {
        RateCounter.rateCount = RateCounter.getRateCount(RateCounter.counterKey) + 1;
        Log.e("Rate Counter : ", RateCounter.rateCount + "");
        RateCounter.saveRateCount(RateCounter.counterKey, RateCounter.rateCount);
        if (RateCounter.getRateCount(RateCounter.counterKey) == (Integer.parseInt(getResources().getString(R.string.rate_counter)))) {
            showRateDialog(activity);
            RateCounter.saveRateCount(RateCounter.counterKey, 0);
        }
    }

    /**
     * Reads the random.txt asset as UTF-8, one list entry per line, into a new list and then shows
     * one entry. On a read failure the trace is printed and showRandomWord is not reached.
     */
    private void fetchRandomString() {
        // try-with-resources closes the reader and the asset stream on both the success and the
        // failure path.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            String line;
            randomStrList = new ArrayList<>();
            line = reader.readLine();
            while (line != null) {
                randomStrList.add(line);
                line = reader.readLine();
            }
            showRandomWord();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a uniformly random line and shows it wrapped in double quotes. randomStrList must hold
     * at least one line, since nextInt needs a positive bound; with 3 lines, nextInt(3) returns 0,
     * 1 or 2.
     */
    public void showRandomWord() {
        Random rand = new Random();
        String randomString = randomStrList.get(rand.nextInt(randomStrList.size()));

        quoteText.setText("\"" + randomString + "\"");
        AppLogger.logValue("randomString", randomString);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the speech request is handled; any other result gets only the
        // base class call above.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first result is the recognizer's top match; setting it triggers the search
            // watcher, and the selection call puts the cursor after the text.
            searchEdit.setText(results.get(0));
            searchEdit.setSelection(searchEdit.getText().length());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first clears a non-empty search, then closes an open exit dialog, and only
        // otherwise shows the exit dialog, so leaving the screen goes through the dialog's exit
        // button.
        if (searchEdit.getText().toString().length() > 0) {
            searchEdit.setText("");
        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        } else {
            showExitDialog();
        }
    }

    /**
     * Handles the views registered with this in onCreate. Each id is checked in its own if, and
     * the online translate and word-of-the-day branches delegate to helpers that request the ad
     * themselves.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.llQuote) {
            startActivity(new Intent(this, DualQuoteActivity.class));
            dualAllInOneAdsUtils.showInterstitialAd();
        }

        if (v.getId() == R.id.btnFav) {
            startActivity(new Intent(this, DualTeluguFavouritListActivity.class));
            dualAllInOneAdsUtils.showInterstitialAd();

        }

        if (v.getId() == R.id.btnOnlineTranslate) {
            openOnlineTranslator();
        }
        if (v.getId() == R.id.llConversion) {
            startActivity(new Intent(this, ConversionPhrasesActivity.class));
            dualAllInOneAdsUtils.showInterstitialAd();
        }
        if (v.getId() == R.id.llWordDay) {
            openWordOfTheDay();
        }
    }

    /**
     * exitDialog must already be built by setupExitDialog. The isFinishing check and the
     * BadTokenException catch cover a window that can no longer host a dialog, and in that case
     * nothing is shown.
     */
    public void showExitDialog() {
        try {
            if (!(isFinishing())) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so only its two buttons close it; rate now
     * also opens the store listing for this package.
     */
    public void showRateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.findViewById(R.id.iv_rate_now).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        dialog.findViewById(R.id.iv_noway).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the exit dialog once per onCreate and loads an exit ad into its container; back
     * presses and showExitDialog reuse it. Exit dismisses first, so the dialog is not left
     * attached to a finishing activity, and then calls finishAffinity, which finishes this
     * activity and those below it in the task with the same affinity. Close only dismisses, and
     * the third button dismisses and opens the store listing.
     */
    public void setupExitDialog() {

        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_layout);
        FrameLayout exitAdContainer = exitDialog.findViewById(R.id.dialog_adsExit);
        exitDialog.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.dismiss();
                finishAffinity();
            }
        });
        exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.fit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.dismiss();
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));


            }
        });

        dualAllInOneAdsUtils.loadExitAd(exitAdContainer);
    }


    /**
     * Takes a random entry from the database and opens the offline detail screen with the same two
     * extras as a search tap, plus wod set to true, then requests an interstitial.
     */
    public void openWordOfTheDay() {
        WordItem word = database.getRandomWord();
        Log.e("random", " ::EnglishWord : " + word.englishWord);
        Log.e("random", " ::HindiWord : " + word.translatedWord);
        startActivity(new Intent(this, DualTeluguDetailActivity.class).putExtra("word", word).putExtra("worddemo", word.englishWord).putExtra("wod", true));
        dualAllInOneAdsUtils.showInterstitialAd();

    }


}
