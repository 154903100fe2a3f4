/*
 * Holds the CropImageView attribute array and one index constant for each of its positions, 0
 * through 35 for its 36 entries, so code can read an attribute by name instead of by a bare
 * position. Each constant's name ties it to one attribute, and its value is that attribute's place
 * in the array.
 */
package com.soundcloud.android.crop;

public final class v
{
  /**
   * Indices count up by one from 0 in array order, so CropImageView_cropScaleType, 26, picks the
   * 27th entry.
   */
  public static final int CropImageView_cropAspectRatioX = 0;

  public static final int CropImageView_cropAspectRatioY = 1;

  public static final int CropImageView_cropAutoZoomEnabled = 2;

  public static final int CropImageView_cropBackgroundColor = 3;

  public static final int CropImageView_cropBorderCornerColor = 4;

  public static final int CropImageView_cropBorderCornerLength = 5;

  public static final int CropImageView_cropBorderCornerOffset = 6;

  public static final int CropImageView_cropBorderCornerThickness = 7;

  public static final int CropImageView_cropBorderLineColor = 8;

  public static final int CropImageView_cropBorderLineThickness = 9;

  public static final int CropImageView_cropFixAspectRatio = 10;

  public static final int CropImageView_cropFlipHorizontally = 11;

  public static final int CropImageView_cropFlipVertically = 12;

  public static final int CropImageView_cropGuidelines = 13;

  public static final int CropImageView_cropGuidelinesColor = 14;

  public static final int CropImageView_cropGuidelinesThickness = 15;

  /**
   * From this index on, positions sit one entry later in value order, since the array holds no
   * value equal to r.cropImageStyle between entries 15 and 16.
   */
  public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

  public static final int CropImageView_cropMaxCropResultHeightPX = 17;

  public static final int CropImageView_cropMaxCropResultWidthPX = 18;

  public static final int CropImageView_cropMaxZoom = 19;

  public static final int CropImageView_cropMinCropResultHeightPX = 20;

  public static final int CropImageView_cropMinCropResultWidthPX = 21;

  public static final int CropImageView_cropMinCropWindowHeight = 22;

  public static final int CropImageView_cropMinCropWindowWidth = 23;

  public static final int CropImageView_cropMultiTouchEnabled = 24;

  public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

  public static final int CropImageView_cropScaleType = 26;

  public static final int CropImageView_cropShape = 27;

  public static final int CropImageView_cropShowCropOverlay = 28;

  public static final int CropImageView_cropShowProgressBar = 29;

  public static final int CropImageView_cropSnapRadius = 30;

  public static final int CropImageView_cropTouchRadius = 31;

  /**
   * The last four indices, 32 to 35, select entries equal to r.highlightColor, r.showCircle,
   * r.showHandles and r.showThirds, in that order.
   */
  public static final int CropImageView_highlightColor = 32;

  public static final int CropImageView_showCircle = 33;

  public static final int CropImageView_showHandles = 34;

  public static final int CropImageView_showThirds = 35;

  /**
   * The array and the index constants must stay in step: adding or removing an entry shifts every
   * later position, and removing any one entry would leave CropImageView_showThirds, 35, past the
   * end of a 35-entry array.
   */
  public static final int[] CropImageView = {
    2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848,
    2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
    2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865,
    2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
    2130968874, 2130968972, 2130969236, 2130969238, 2130969241
  };

}
