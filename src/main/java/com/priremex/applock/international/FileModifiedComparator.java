package com.priremex.applock.international;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by modification time. Files with equal times compare as 0.
 */
final class FileModifiedComparator
implements Comparator
{
  final LockBackgroundChooseActivity activity;

  FileModifiedComparator(LockBackgroundChooseActivity activity1)
  {
    this.activity = activity1;
  }

  public final int compare(Object paramObject1, Object paramObject2)
  {
    File localFile1 = (File)paramObject1;
    File localFile2 = (File)paramObject2;
    if (localFile1.lastModified() == localFile2.lastModified())
      return 0;
    return (localFile1.lastModified() < localFile2.lastModified() ? 1 : -1);
  }
}
