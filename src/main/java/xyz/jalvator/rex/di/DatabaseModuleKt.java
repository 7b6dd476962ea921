/*
 * Holds the Room migration steps for MpvExDatabase and the Koin DatabaseModule. Each MIGRATION_
 * field pairs a start and end version with an id that selects its body inside
 * DatabaseModuleKt$MIGRATION_1_2$1.migrate. The module itself is built in the static block.
 */
package xyz.jalvator.rex.di;

import org.koin.core.module.Module;

public abstract class DatabaseModuleKt {
    /**
     * The third argument is an id, not a position in the sequence: MIGRATION_2_3 has 9 and
     * MIGRATION_10_11 has 1. A new step needs an unused id and a matching branch in migrate.
     */
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_1_2 = new DatabaseModuleKt$MIGRATION_1_2$1(1, 2, 0);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_10_11 = new DatabaseModuleKt$MIGRATION_1_2$1(10, 11, 1);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_11_12 = new DatabaseModuleKt$MIGRATION_1_2$1(11, 12, 2);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_12_13 = new DatabaseModuleKt$MIGRATION_1_2$1(12, 13, 3);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_13_14 = new DatabaseModuleKt$MIGRATION_1_2$1(13, 14, 4);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_14_15 = new DatabaseModuleKt$MIGRATION_1_2$1(14, 15, 5);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_15_16 = new DatabaseModuleKt$MIGRATION_1_2$1(15, 16, 6);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_16_17 = new DatabaseModuleKt$MIGRATION_1_2$1(16, 17, 7);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_17_18 = new DatabaseModuleKt$MIGRATION_1_2$1(17, 18, 8);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_2_3 = new DatabaseModuleKt$MIGRATION_1_2$1(2, 3, 9);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_3_4 = new DatabaseModuleKt$MIGRATION_1_2$1(3, 4, 10);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_4_5 = new DatabaseModuleKt$MIGRATION_1_2$1(4, 5, 11);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_5_6 = new DatabaseModuleKt$MIGRATION_1_2$1(5, 6, 12);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_6_7 = new DatabaseModuleKt$MIGRATION_1_2$1(6, 7, 13);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_7_8 = new DatabaseModuleKt$MIGRATION_1_2$1(7, 8, 14);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_8_9 = new DatabaseModuleKt$MIGRATION_1_2$1(8, 9, 15);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_9_10 = new DatabaseModuleKt$MIGRATION_1_2$1(9, 10, 16);
    public static final Module DatabaseModule;

    static {
        // Java initialises statics in textual order, so every MIGRATION_ field is set before this
        // block runs.
        DomainModuleKt$$ExternalSyntheticLambda0 declarations = new DomainModuleKt$$ExternalSyntheticLambda0(8);
        Module module = new Module();
        // The empty Module is passed to the declarations lambda with id 8 before it is published
        // as DatabaseModule.
        declarations.invoke(module);
        DatabaseModule = module;
    }
}
