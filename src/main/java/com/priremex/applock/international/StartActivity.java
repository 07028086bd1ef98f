/*
 * Shows the unlock screen, either a four-box numeric keypad or a picture pattern, and is also
 * where a new numeric code is entered twice. onCreate reads shared preferences to pick the mode, a
 * PasswordAttemptTracker counts failures and calls back through onLockExpired, and a match either
 * opens HomeActivity or, when launched with a nowPackage extra, hands that package to the
 * application object and sets it unlocked. onClick drives the keypad through inputCount and
 * inputPassword, which resetInput returns to empty.
 */
package com.priremex.applock.international;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.applock.model.BackgroundCache;
import com.priremex.applock.model.PasswordAttemptTracker;
import com.priremex.applock.model.UnlockCallback;
import com.priremex.applock.util.ToastHelper;
import com.priremex.applock.util.VibratorHelper;
import com.priremex.applock.view.PicPwdListener;
import com.priremex.applock.view.PicPwdView;
import com.flurry.android.FlurryAgent;
import com.google.android.gcm.ServerUtilities;

import java.util.ArrayList;

public class StartActivity extends BaseActivity implements View.OnClickListener, UnlockCallback, PicPwdListener
{
  private ImageButton clearButton;
  private ImageButton deleteButton;
  Button[] digitButtons;
  EditText[] pwdBoxes;
  private Button resetButton;
  private Button nextButton;
  /**
   * Tracks wrong attempts and whether input is allowed; its state is restored in onCreate and
   * saved in onPause and after a correct code.
   */
  private PasswordAttemptTracker pwdManager;
  /**
   * True only when the intent carried a nowPackage extra; it decides between opening HomeActivity
   * and unlocking that package.
   */
  boolean fromLock;
  TextView tipText;
  TextView picTipText;
  PicPwdView picPwdView;
  SharedPreferences prefs;
  /**
   * Read from the pwd preference on the keypad path only; an empty value means setup mode.
   */
  private String savedPassword;
  /**
   * Digits typed so far, 0 to 8; the active box is inputCount % 4, so counts 4 to 7 refill boxes 0
   * to 3 for the second entry.
   */
  int inputCount = 0;
  /**
   * Created together with the activity, so it runs on the main thread; onLockExpired sends to it.
   */
  private final Handler handler = new StartHandler(this);
  /**
   * Grows by four characters on each readInputBoxes call and is emptied only by resetInput.
   */
  String inputPassword = "";
  /**
   * Setup mode: the code is typed twice and compared in confirmNewPassword instead of against
   * savedPassword.
   */
  boolean noPassword = false;
  private boolean patternPassed = false;
  /**
   * Set by showHintDialog and forwarded to SafeQuestions as the update extra.
   */
  boolean updateMode = false;

  private AppLockApplication lockApp;
  private boolean vibrateOn;
  private ImageView logoView;
  private String targetPackage;
  /**
   * Read only in onKeyDown, where 1 makes back restore the keypad instead of leaving.
   */
  private int stage = 0;

  private void showHintDialog()
  {
    // Builder.show() creates and displays the dialog before its content is replaced by the hint
    // layout, sized to wrapped width and 300 px height.
    updateMode = true;

    View view = LayoutInflater.from(this).inflate(R.layout.hint_dialog, null);
    AlertDialog dialog = new AlertDialog.Builder(this).show();
    Window window = dialog.getWindow();
    window.setContentView(view);
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, 300);

    Button button = (Button)view.findViewById(R.id.hintdialog_ResetButton);
    button.setOnClickListener(new CancelDialogListener(this, dialog));
  }

  private void initViews()
  {
    digitButtons = new Button[10];
    digitButtons[0] = ((Button)findViewById(R.id.button_keypad_0));
    digitButtons[1] = ((Button)findViewById(R.id.button_keypad_1));
    digitButtons[2] = ((Button)findViewById(R.id.button_keypad_2));
    digitButtons[3] = ((Button)findViewById(R.id.button_keypad_3));
    digitButtons[4] = ((Button)findViewById(R.id.button_keypad_4));
    digitButtons[5] = ((Button)findViewById(R.id.button_keypad_5));
    digitButtons[6] = ((Button)findViewById(R.id.button_keypad_6));
    digitButtons[7] = ((Button)findViewById(R.id.button_keypad_7));
    digitButtons[8] = ((Button)findViewById(R.id.button_keypad_8));
    digitButtons[9] = ((Button)findViewById(R.id.button_keypad_9));

    pwdBoxes = new EditText[4];
    pwdBoxes[0] = ((EditText)findViewById(R.id.texted_input_start_pwd1));
    pwdBoxes[1] = ((EditText)findViewById(R.id.texted_input_start_pwd2));
    pwdBoxes[2] = ((EditText)findViewById(R.id.texted_input_start_pwd3));
    pwdBoxes[3] = ((EditText)findViewById(R.id.texted_input_start_pwd4));

    int length = this.pwdBoxes.length;
    for (int i = 0; i < length; ++i)
    {
      // TYPE_NULL keeps the soft keyboard from opening, so only the on-screen keypad fills the
      // boxes; boxes after the first start disabled and onClick enables them one at a time.
      this.pwdBoxes[i].setInputType(InputType.TYPE_NULL);

      if (i > 0)
        this.pwdBoxes[i].setEnabled(false);
    }

    length = this.digitButtons.length;
    for (int i = 0; i < length; ++i)
      this.digitButtons[i].setOnClickListener(this);

    this.clearButton = ((ImageButton)findViewById(R.id.button_keypad_clear));
    this.deleteButton = ((ImageButton)findViewById(R.id.button_keypad_delete));

    this.nextButton = ((Button)findViewById(R.id.button_keypad_next));

    this.resetButton = ((Button)findViewById(R.id.button_keypad_reset));

    this.tipText = ((TextView)findViewById(R.id.text_start_tip));

    this.clearButton.setOnClickListener(new StartButtonClickListener(this));
    this.deleteButton.setOnClickListener(new StartButtonClickListener(this));
    this.nextButton.setOnClickListener(new StartButtonClickListener(this));
    this.resetButton.setOnClickListener(new StartButtonClickListener(this));

    // With a saved code the screen is in unlock mode: next is hidden and reset shown; in setup
    // mode the layout's own visibility stays.
    if (!this.noPassword)
    {
      this.tipText.setText(R.string.tips_input_start_pwd);
      this.nextButton.setVisibility(View.GONE);
      this.resetButton.setVisibility(View.VISIBLE);
    }

    // Next stays disabled until the eighth digit, where onClick enables it.
    this.nextButton.setEnabled(false);

    // A tracker still locked out starts the screen with digits disabled and the too-many-attempts
    // tip.
    if (this.pwdManager.isUnlockAllowed())
      setDigitsEnabled(true);
    else
      setDigitsEnabled(false);
  }

  /**
   * Appends the four box texts without clearing first, so in setup mode the calls at counts 4 and
   * 8 leave both entries side by side: 1234 then 1234 gives 12341234.
   */
  private void readInputBoxes()
  {
    for (int i = 0; i < this.pwdBoxes.length; ++i)
      this.inputPassword = (this.inputPassword + this.pwdBoxes[i].getText());
  }

  /**
   * Requires at least four characters in inputPassword. With 12341234 the halves match and 1234
   * goes to SafeQuestions; with 12345678 the screen returns to the first entry with a mismatch
   * toast.
   */
  static void confirmNewPassword(StartActivity activity)
  {
    // the first four digits are the new password, the last four its confirmation
    if (activity.inputPassword.substring(0, 4).equals(activity.inputPassword.substring(4)))
    {
      ToastHelper.showToast(activity, R.string.pwd_pass);
      Intent intent = new Intent(activity, SafeQuestions.class);
      Bundle bundle = new Bundle();
      bundle.putBoolean("update", activity.updateMode);
      bundle.putString("password", activity.inputPassword.substring(4));
      bundle.putBoolean("islock", activity.fromLock);
      intent.putExtras(bundle);
      activity.startActivity(intent);
      activity.finish();
    }
    else
    {
      activity.tipText.setText(R.string.activity_start_titleText);
      ToastHelper.showToast(activity, R.string.pwdnotequal);
      activity.resetInput();
    }
  }

  /**
   * Empties every box and disables all but the first, leaving inputCount and inputPassword
   * untouched; the setup path depends on that to keep the first entry while the boxes are reused.
   */
  private void clearInputBoxes()
  {
    int length = this.pwdBoxes.length;
    for (int i = 0; i < length; ++i)
    {
      this.pwdBoxes[i].setText("");

      if (i <= 0)
        continue;

      this.pwdBoxes[i].setEnabled(false);
    }
  }

  /**
   * Returns the keypad to its starting state: no digits, empty buffer, focus in box 0 and next
   * disabled.
   */
  final void resetInput()
  {
    clearInputBoxes();

    this.inputPassword = "";
    this.inputCount = 0;

    this.pwdBoxes[0].requestFocus();

    // Visible-password input, so from here on the boxes show their digits.
    setBoxesPasswordType();

    this.nextButton.setEnabled(false);
  }

  private void setBoxesPasswordType()
  {
    int length = this.pwdBoxes.length;
    for (int i = 0; i < length; ++i)
      this.pwdBoxes[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
  }

  /**
   * Moves the cursor back one box. At inputCount 4 and 8 the count stays put, so a group cannot be
   * edited once it is complete. Index inputCount % 4 maps counts 4 to 7 back onto boxes 0 to 3.
   */
  static void deleteLastDigit(StartActivity activity)
  {
    // With inputCount 6, box 2 loses focus, the count drops to 5 and box 1 is focused and cleared.
    if (activity.inputCount != 4 && activity.inputCount > 0)
      activity.pwdBoxes[activity.inputCount % 4].clearFocus();
    if (activity.inputCount % 4 != 0)
      activity.inputCount--;
    EditText box = activity.pwdBoxes[activity.inputCount % 4];
    box.requestFocus();
    box.setText("");
  }

  @Override
  public final void onLockExpired()
  {
    // Only sends message 0; whatever the expiry changes on screen happens in the handler on the
    // main thread.
    this.handler.sendEmptyMessage(0);
  }

  /**
   * Disabling always shows the too-many-attempts tip; enabling restores the unlock prompt only in
   * unlock mode, so the setup tip stays.
   */
  public final void setDigitsEnabled(boolean enabled)
  {
    if (!enabled)
      this.tipText.setText(R.string.tips_too_many_attempt);
    else if (!this.noPassword)
      this.tipText.setText(R.string.tips_input_start_pwd);
    int length = this.digitButtons.length;
    for (int i = 0; i < length; ++i)
      this.digitButtons[i].setEnabled(enabled);
  }

  @Override
  public final void onPatternComplete()
  {
    // Joins the pattern's elements in the order the view returns them, so a list of 1, 5 and 9
    // becomes 159, and checks that string with the tracker.
    PasswordAttemptTracker tracker = this.pwdManager;
    StringBuilder builder = new StringBuilder();
    ArrayList list = picPwdView.getPassword();
    for (int i = 0; i < list.size(); i++)
      builder.append(list.get(i));

    if (tracker.checkPicturePassword(builder.toString()))
    {
      patternPassed = true;
      if (!fromLock)
      {
        startActivity(new Intent(this, HomeActivity.class));
      }
      else
      {
        // From the lock, the package goes to the application object's setPassword, the unlocked
        // flag is set and, when present, the package is stored as the last one.
        lockApp.setPassword(targetPackage);
        lockApp.setUnlocked(true);

        if (targetPackage != null)
          lockApp.setLastPackage(targetPackage);
      }
      finish();
    }
    else if (pwdManager.recordFailure())
    {
      // When recordFailure returns true the pattern is cleared and touch is turned off, as at
      // startup during lockout; otherwise only the error state is shown.
      picPwdView.reset();
      picPwdView.invalidate();
      picPwdView.setTouchEnabled(false);
      picTipText.setText(R.string.tips_too_many_attempt);
    }
    else
    {
      picPwdView.showError();
    }
  }

  public void onClick(View view)
  {
    if (vibrateOn)
    {
      VibratorHelper vibrahelper = new VibratorHelper(this);
      vibrahelper.vibrate();
    }
    switch (view.getId()) {
    case R.id.button_keypad_1:
      pwdBoxes[(inputCount % 4)].setText("1");
      break;
    case R.id.button_keypad_2:
      pwdBoxes[(inputCount % 4)].setText("2");
      break;
    case R.id.button_keypad_3:
      pwdBoxes[(inputCount % 4)].setText("3");
      break;
    case R.id.button_keypad_4:
      pwdBoxes[(inputCount % 4)].setText("4");
      break;
    case R.id.button_keypad_5:
      pwdBoxes[(inputCount % 4)].setText("5");
      break;
    case R.id.button_keypad_6:
      pwdBoxes[(inputCount % 4)].setText("6");
      break;
    case R.id.button_keypad_7:
      pwdBoxes[(inputCount % 4)].setText("7");
      break;
    case R.id.button_keypad_8:
      pwdBoxes[(inputCount % 4)].setText("8");
      break;
    case R.id.button_keypad_9:
      pwdBoxes[(inputCount % 4)].setText("9");
      break;
    case R.id.button_keypad_0:
      pwdBoxes[(inputCount % 4)].setText("0");
      break;
    default:
      break;
    }

    Handler firstPassHandler = new Handler();
    // The box is chosen before inputCount advances, so the runnable gets the box just filled; it
    // runs 200 ms later on a new main-thread Handler.
    firstPassHandler.postDelayed(new MaskPasswordRunnable(this, pwdBoxes[(inputCount % 4)]), 200L);
    ++inputCount;

    // At four digits the first group is complete: unlock mode checks it at once, while setup mode
    // stores it and reuses the boxes for the confirmation.
    if (inputCount == 4)
    {
      if (!noPassword)
      {
        readInputBoxes();

        if (savedPassword.equals(this.inputPassword))
        {
          // A match passes onTimeout to the tracker and saves its state before leaving for home or
          // unlocking the target package.
          pwdManager.onTimeout();
          pwdManager.saveState();
          if (!fromLock)
          {
            Intent goHome = new Intent(this, HomeActivity.class);
            startActivity(goHome);
          }
          else
          {
            lockApp.setPassword(targetPackage);
            lockApp.setUnlocked(true);
            if (targetPackage != null)
              lockApp.setLastPackage(targetPackage);
          }
          finish();
          return;
        }
        else
        {
          // A wrong code clears the input first; if recordFailure then returns true, the digits
          // are disabled with the too-many-attempts tip.
          resetInput();
          ToastHelper.showToast(this, R.string.toast_wrong_pwd);
          if (pwdManager.recordFailure())
          {
            setDigitsEnabled(false);
          }
          return;
        }
      }
      else {
        tipText.setText(R.string.tips_input_again);
        readInputBoxes();
        clearInputBoxes();
        setBoxesPasswordType();
      }

    }

    // At eight digits the confirmation is appended and next becomes tappable, leaving both halves
    // ready for confirmNewPassword.
    if (inputCount == 8) {
      nextButton.setEnabled(true);
      readInputBoxes();
    }

    // Below eight, the box for the next digit is enabled and focused: after the fifth tap
    // inputCount is 5 and box 1 becomes active.
    if (inputCount <= 7)
    {
      pwdBoxes[(inputCount % 4)].setEnabled(true);
      pwdBoxes[(inputCount % 4)].requestFocus();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start_unlock);

    prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);

    logoView = (ImageView)findViewById(R.id.logo_image);
    logoView.setOnClickListener(new StartMoreAppsClickListener(this));

    // Registration failures are swallowed so the screen still opens.
    try {
      ServerUtilities.register(this);
    } catch (Exception localException) {
    }
    // changelock defaults to true, which selects the keypad; only false together with a saved
    // safety answer shows the pattern screen.
    boolean isPwd = prefs.getBoolean("changelock", true);
    vibrateOn = prefs.getBoolean("vibrate", true);

    pwdManager = new PasswordAttemptTracker(this);
    pwdManager.restoreState();
    pwdManager.setListener(this);

    targetPackage = getIntent().getStringExtra("nowPackage");
    if (targetPackage != null)
    {
      fromLock = true;
      lockApp = ((AppLockApplication)getApplication());
    }


    if (!isPwd)
    {
      String safeQuText = prefs.getString("safeans", "");
      if (!safeQuText.equals(""))       //如果用户存在安全问题回答
      {
        setContentView(R.layout.safe_picture_patten);

        // On the pattern layout resetButton holds the done button, which gets a
        // ForgetPwdClickListener.
        resetButton = ((Button)findViewById(R.id.button_pic_done));
        picTipText = ((TextView)findViewById(R.id.text_pic_start_tip));

        boolean visibility = prefs.getBoolean("pathvisiable", true);
        picPwdView = ((PicPwdView)findViewById(R.id.pic_pwd_view_start));
        picPwdView.setListener(this);
        picPwdView.setArrowVisible(visibility);
        picPwdView.setVibrateEnabled(vibrateOn);

        if (!pwdManager.isUnlockAllowed())
        {
          picPwdView.setTouchEnabled(false);
          picTipText.setText(R.string.tips_too_many_attempt);
        }

        resetButton.setOnClickListener(new ForgetPwdClickListener(this));

        ImageView logo = (ImageView)findViewById(R.id.logo_image);
        logo.setVisibility(View.VISIBLE);
        logo.setOnClickListener(new MoreAppsMenuClickListener(this));

        // The cached background is applied only while its bitmap exists and is not recycled, since
        // a recycled bitmap cannot be drawn.
        Bitmap background = BackgroundCache.getBackground();
        if ((background != null) && (!background.isRecycled()))
        {
          findViewById(R.id.pic_pwd_bg_start).setBackgroundDrawable(new BitmapDrawable(background));
        }
        // Returning here skips initViews, so the keypad fields stay null on the pattern path.
        return;
      }

    }
    // An empty stored code means setup mode; a stored code with no safety answer also enters setup
    // mode after the hint dialog, so a new code is typed twice.
    this.savedPassword = this.prefs.getString("pwd", "");
    if (this.savedPassword.equals(""))
    {
      this.noPassword = true;
    }
    else if ((!this.prefs.getString("pwd", "").equals("")) && (this.prefs.getString("safeans", "").equals("")))
    {
      showHintDialog();
      this.noPassword = true;
    }

    initViews();

    Bitmap background = BackgroundCache.getBackground();
    if ((background != null) && (!background.isRecycled()))
    {
      findViewById(R.id.pwd_bg_start).setBackgroundDrawable(new BitmapDrawable(background));
    }
  }

  protected void onDestroy()
  {
    super.onDestroy();
    try
    {
      // Errors from the server helper's cleanup are ignored so destruction completes.
      ServerUtilities.onDestroy(this);
    }
    catch (Exception localException)
    {
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean flag = false;
    // Key code 4 is the back key; at stage 1 it rebuilds the keypad layout and resets input
    // instead of leaving.
    if (keyCode == 4)
    {
      if (stage == 1) {
    	  setContentView(R.layout.activity_start_unlock);
          initViews();
          resetInput();

          stage = 0;
          return flag;
      }

      // Outside the lock, back behaves normally; from the lock it opens the launcher home screen
      // and finishes this activity instead.
      if (!fromLock) {
		return super.onKeyDown(keyCode, event);
      }
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addCategory("android.intent.category.HOME");
      startActivity(intent);
      finish();
      return flag;
    }

    return super.onKeyDown(keyCode, event);
  }

  protected void onPause()
  {
    super.onPause();
    // Saving on each pause keeps attempt counts for the restore in the next onCreate.
    pwdManager.saveState();
  }


  protected void onResume()
  {
    super.onResume();
  }

  protected void onStart()
  {
    super.onStart();
    // The analytics session opened here is closed in onStop.
    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
  }


  protected void onStop()
  {
    super.onStop();
    FlurryAgent.onEndSession(this);
  }
}
