package xyz.jalvator.rex.di;

public final class DatabaseModuleKt$MIGRATION_1_2$1 {
    public final int $r8$classId;
    public final int startVersion;
    public final int endVersion;

    /**
     * The argument order is start, end, then classId, which differs from the field order.
     */
    public DatabaseModuleKt$MIGRATION_1_2$1(int startVersion, int endVersion, int classId) {
        this.$r8$classId = classId;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
