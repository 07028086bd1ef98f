/*
 * Orders File objects by last-modified time, newest first.
 */
package com.priremex.applock.international;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator
implements Comparator
{
  final LockBackgroundChooseActivity activity;

  FileModifiedComparator(LockBackgroundChooseActivity activity)
  {
    this.activity = activity;
  }

  public final int compare(Object first, Object second)
  {
    File firstFile = (File)first;
    File secondFile = (File)second;
    if (firstFile.lastModified() == secondFile.lastModified())
      return 0;
    // A larger timestamp on the first file gives -1, so with times 200 and 100 the file at 200
    // sorts ahead; equal times give 0.
    return (firstFile.lastModified() < secondFile.lastModified() ? 1 : -1);
  }
}
