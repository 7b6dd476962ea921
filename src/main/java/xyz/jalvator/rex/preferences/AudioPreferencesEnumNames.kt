/*
 * Turns any enum value into its declared constant name so it can be written as a string
 * preference. Every instance runs the same invoke, whatever classId it was built with. The
 * companion holds thirty ready-made instances.
 */
package xyz.jalvator.rex.preferences

// Stores a preference enum by its name; every variant behaves the same
class AudioPreferencesEnumNames(@JvmField val classId : Int) : (Any?) -> Any? {

  override fun invoke(value : Any?) : Any? {
    // The cast does not check the preference's actual enum type: any enum passes, while a non-enum
    // or null value throws instead of returning.
    // name is the constant's declared identifier, not toString, so SortOrder.Ascending yields
    // "Ascending", which Enum.valueOf can turn back into the same constant.
    return (value as Enum<*>).name
  }

  companion object {
    /**
     * Ids 0 through 29 each get one shared instance, and all of them return the same name for the
     * same enum.
     */
    @JvmField val instance0 = AudioPreferencesEnumNames(0);
    @JvmField val instance1 = AudioPreferencesEnumNames(1);
    @JvmField val instance2 = AudioPreferencesEnumNames(2);
    @JvmField val instance3 = AudioPreferencesEnumNames(3);
    @JvmField val instance4 = AudioPreferencesEnumNames(4);
    @JvmField val instance5 = AudioPreferencesEnumNames(5);
    @JvmField val instance6 = AudioPreferencesEnumNames(6);
    @JvmField val instance7 = AudioPreferencesEnumNames(7);
    @JvmField val instance8 = AudioPreferencesEnumNames(8);
    @JvmField val instance9 = AudioPreferencesEnumNames(9);
    @JvmField val instance10 = AudioPreferencesEnumNames(10);
    @JvmField val instance11 = AudioPreferencesEnumNames(11);
    @JvmField val instance12 = AudioPreferencesEnumNames(12);
    @JvmField val instance13 = AudioPreferencesEnumNames(13);
    @JvmField val instance14 = AudioPreferencesEnumNames(14);
    @JvmField val instance15 = AudioPreferencesEnumNames(15);
    @JvmField val instance16 = AudioPreferencesEnumNames(16);
    @JvmField val instance17 = AudioPreferencesEnumNames(17);
    @JvmField val instance18 = AudioPreferencesEnumNames(18);
    @JvmField val instance19 = AudioPreferencesEnumNames(19);
    @JvmField val instance20 = AudioPreferencesEnumNames(20);
    @JvmField val instance21 = AudioPreferencesEnumNames(21);
    @JvmField val instance22 = AudioPreferencesEnumNames(22);
    @JvmField val instance23 = AudioPreferencesEnumNames(23);
    @JvmField val instance24 = AudioPreferencesEnumNames(24);
    @JvmField val instance25 = AudioPreferencesEnumNames(25);
    @JvmField val instance26 = AudioPreferencesEnumNames(26);
    @JvmField val instance27 = AudioPreferencesEnumNames(27);
    @JvmField val instance28 = AudioPreferencesEnumNames(28);
    @JvmField val instance29 = AudioPreferencesEnumNames(29);
  }

}
