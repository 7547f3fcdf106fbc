/*
 * An unchangeable bundle of picker settings, copied from a PickerUISettings$Builder and able to
 * travel through a Parcel, for example inside an Intent or saved state. Getters expose the copied
 * values. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel has no field names.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PickerUISettings
  implements Parcelable
{
  /**
   * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray only
   * allocates an empty array.
   */
  public static final Creator<PickerUISettings> CREATOR = new Creator<PickerUISettings>()
  {
    @Override
    public PickerUISettings createFromParcel(Parcel source)
    {
      return new PickerUISettings(source, (byte) 0);
    }

    @Override
    public PickerUISettings[] newArray(int size)
    {
      return new PickerUISettings[size];
    }
  };
  /**
   * Mutable statics that the builder's applyDefaults reads. Changing them has no effect on
   * settings objects already built.
   */
  public static boolean defaultFlagA = true;
  public static boolean defaultFlagB = true;
  private int backgroundColor;
  private float blurRadius;
  private int blurValue;
  private int centerTextColor;
  private boolean flagA;
  private boolean flagB;
  private int initialPosition;
  private List<String> items;
  private int linesColor;
  private int noCenterTextColor;
  private boolean blurFlagA;
  private boolean blurFlagB;

  /**
   * Copies every builder field. items is shared with the builder by reference.
   */
  private PickerUISettings(PickerUISettings$Builder builder)
  {
    this.items = builder.items;
    this.centerTextColor = builder.centerTextColor;
    this.noCenterTextColor = builder.noCenterTextColor;
    this.backgroundColor = builder.backgroundColor;
    this.linesColor = builder.linesColor;
    this.flagB = builder.flagB;
    this.flagA = builder.flagA;
    this.blurFlagA = builder.blurFlagA;
    this.blurFlagB = builder.blurFlagB;
    this.blurRadius = builder.blurRadius;
    this.blurValue = builder.blurValue;
    this.initialPosition = builder.initialPosition;
  }

  /**
   * The byte parameter lets package classes reach the private constructor and is never read.
   */
  PickerUISettings(PickerUISettings$Builder builder, byte ignored)
  {
    this(builder);
  }

  private PickerUISettings(Parcel parcel)
  {
    // Reads in exactly the order writeToParcel writes: list, four color ints, flagA, flagB, blur
    // radius, blur value, initial position, blurFlagA, blurFlagB. Any mismatch would shift every
    // later value.
    this.items = parcel.createStringArrayList();
    this.centerTextColor = parcel.readInt();
    this.noCenterTextColor = parcel.readInt();
    this.backgroundColor = parcel.readInt();
    this.linesColor = parcel.readInt();
    // Booleans travel as single bytes, and any nonzero byte means true.
    this.flagA = parcel.readByte() != 0;
    this.flagB = parcel.readByte() != 0;
    this.blurRadius = parcel.readFloat();
    this.blurValue = parcel.readInt();
    this.initialPosition = parcel.readInt();
    this.blurFlagA = parcel.readByte() != 0;
    this.blurFlagB = parcel.readByte() != 0;
  }

  PickerUISettings(Parcel parcel, byte ignored)
  {
    this(parcel);
  }

  public final int getCenterTextColor()
  {
    return this.centerTextColor;
  }

  public final int getNoCenterTextColor()
  {
    return this.noCenterTextColor;
  }

  public final int getBackgroundColor()
  {
    return this.backgroundColor;
  }

  public final int getLinesColor()
  {
    return this.linesColor;
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  public final boolean isFlagB()
  {
    return this.flagB;
  }

  public final boolean isFlagA()
  {
    return this.flagA;
  }

  public final boolean isBlurFlagA()
  {
    return this.blurFlagA;
  }

  public final boolean isBlurFlagB()
  {
    return this.blurFlagB;
  }

  public final float getBlurRadius()
  {
    return this.blurRadius;
  }

  public final int getBlurValue()
  {
    return this.blurValue;
  }

  public final int getInitialPosition()
  {
    return this.initialPosition;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeStringList also accepts null, and createStringArrayList then reads it back as null.
    parcel.writeStringList(this.items);
    parcel.writeInt(this.centerTextColor);
    parcel.writeInt(this.noCenterTextColor);
    parcel.writeInt(this.backgroundColor);
    parcel.writeInt(this.linesColor);
    // Each flag is written as 1 for true and 0 for false.
    parcel.writeByte(this.flagA ? (byte) 1 : (byte) 0);
    parcel.writeByte(this.flagB ? (byte) 1 : (byte) 0);
    parcel.writeFloat(this.blurRadius);
    parcel.writeInt(this.blurValue);
    parcel.writeInt(this.initialPosition);
    parcel.writeByte(this.blurFlagA ? (byte) 1 : (byte) 0);
    // Uses the same 1/0 encoding as the other flags, written with the condition inverted.
    parcel.writeByte(!this.blurFlagB ? (byte) 0 : (byte) 1);
  }
}
