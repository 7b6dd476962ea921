/*
 * Immutable value that pairs a folder's path, name and parent path with its item list and a flag
 * for whether it came from the file system. Equality, hashing and toString all cover every field,
 * in declaration order.
 */
package xyz.jalvator.rex.utils.storage;

import java.util.ArrayList;

public final class FolderMedia {
  public final String path;
  public final String name;
  public final String parentPath;
  /**
   * The list is stored as given, with no copy, so later changes made through the caller's
   * reference show up in equals, hashCode and toString.
   */
  public final ArrayList items;
  public final boolean fromFileSystem;

  /**
   * There are no null checks, so a null path, name, parentPath or items makes equals and hashCode
   * throw NullPointerException.
   */
  public FolderMedia(String path, String name, String parentPath, ArrayList items, boolean fromFileSystem) {
    this.path = path;
    this.name = name;
    this.parentPath = parentPath;
    this.items = items;
    this.fromFileSystem = fromFileSystem;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof FolderMedia)) {
      return false;
    } else {
      FolderMedia folderMedia = (FolderMedia) o;
      if (!this.path.equals(folderMedia.path)) {
        return false;
      } else if (!this.name.equals(folderMedia.name)) {
        return false;
      } else if (!this.parentPath.equals(folderMedia.parentPath)) {
        return false;
      } else if (!this.items.equals(folderMedia.items)) {
        return false;
      } else {
        return this.fromFileSystem == folderMedia.fromFileSystem;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each step computes result = (result + next field hash) * 31, so swapping two fields changes
    // the hash.
    int result = this.path.hashCode() * 31;
    result = (result + this.name.hashCode()) * 31;
    result = (result + this.parentPath.hashCode()) * 31;
    // The last field is added without a further multiply: true adds 1231 and false adds 1237.
    return Boolean.hashCode(this.fromFileSystem) + ((this.items.hashCode() + result) * 31);
  }

  @Override
  public final String toString() {
    return "FolderMedia(path=" + this.path + ", name=" + this.name + ", parentPath=" + this.parentPath + ", items=" + this.items + ", fromFileSystem=" + this.fromFileSystem + ")";
  }
}
