/*
 * Binds the views of the activity_editmember layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up eight child views by id in field order and constructs the binding only when every one
 * is found; otherwise it throws a NullPointerException naming the first missing field. The root
 * must be a LinearLayout, because bind casts it before construction.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityEditmemberBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlBirthdayy;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  private ActivityEditmemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etRemark, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlBirthdayy, @NonNull TextView tvBirthday, @NonNull TextView tvSave,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.rlBirthday = rlBirthday;
    this.rlBirthdayy = rlBirthdayy;
    this.tvBirthday = tvBirthday;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and without
    // parent-derived layout params, so the caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // instead of the layout root, and bind needs the root; the parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_editmember, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditmemberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    // If et_phone is absent, missingName already holds "etPhone", the break skips construction,
    // and the exception reads "Missing required view with ID: etPhone". The message carries the
    // field name, not the resource id.
    missingId: {
      missingName = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingName = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingName = "etRemark";
      EditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      missingName = "rlBirthday";
      RelativeLayout rlBirthday = rootView.findViewById(R.id.rl_birthday);
      if (rlBirthday == null) {
        break missingId;
      }

      missingName = "rlBirthdayy";
      RelativeLayout rlBirthdayy = rootView.findViewById(R.id.rl_birthdayy);
      if (rlBirthdayy == null) {
        break missingId;
      }

      missingName = "tvBirthday";
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      missingName = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingName = "tvSex";
      TextView tvSex = rootView.findViewById(R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException
      // even after all eight lookups succeed.
      return new ActivityEditmemberBinding((LinearLayout) rootView, etName, etPhone, etRemark,
          rlBirthday, rlBirthdayy, tvBirthday, tvSave, tvSex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
