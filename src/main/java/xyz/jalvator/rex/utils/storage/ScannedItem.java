/*
 * Immutable record of one scanned file: its name, path, size, duration, modification time and
 * whether it is audio. Value equality, hashing and toString cover all six fields.
 */
package xyz.jalvator.rex.utils.storage;

public final class ScannedItem {
  public final String name;
  public final String path;
  public final long size;
  public final long duration;
  public final long dateModified;
  public final boolean isAudio;

  /**
   * There are no null checks, so a null name or path makes equals and hashCode throw
   * NullPointerException.
   */
  public ScannedItem(String name, String path, long size, long duration, long dateModified, boolean isAudio) {
    this.name = name;
    this.path = path;
    this.size = size;
    this.duration = duration;
    this.dateModified = dateModified;
    this.isAudio = isAudio;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ScannedItem)) {
      return false;
    } else {
      ScannedItem scannedItem = (ScannedItem) o;
      if (!this.name.equals(scannedItem.name)) {
        return false;
      } else if (!this.path.equals(scannedItem.path)) {
        return false;
      } else if (this.size != scannedItem.size) {
        return false;
      } else if (this.duration != scannedItem.duration) {
        return false;
      } else if (this.dateModified != scannedItem.dateModified) {
        return false;
      } else {
        return this.isAudio == scannedItem.isAudio;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each step computes result = (result + next field hash) * 31, so field order matters.
    int result = this.name.hashCode() * 31;
    result = (result + this.path.hashCode()) * 31;
    // Long.hashCode XORs the high 32 bits into the low ones, so a size of 5 contributes 5.
    result = (result + Long.hashCode(this.size)) * 31;
    result = (result + Long.hashCode(this.duration)) * 31;
    result = (result + Long.hashCode(this.dateModified)) * 31;
    // isAudio is added last with no multiply, adding 1231 for true and 1237 for false.
    return Boolean.hashCode(this.isAudio) + result;
  }

  @Override
  public final String toString() {
    return "ScannedItem(name=" + this.name + ", path=" + this.path + ", size=" + this.size + ", duration=" + this.duration + ", dateModified=" + this.dateModified + ", isAudio=" + this.isAudio + ")";
  }
}
