package unnamed;

/**
 * A flow that runs the given block against the collector when it is collected.
 */
public final class BlockFlow<T> extends ng2<T> {
    /**
     * Stored with widened wildcard types so the block accepts the collector and continuation
     * exactly as they arrive.
     */
    public final p72<pg2<? super T>, t52<? super q32>, Object> block;

    public BlockFlow(p72<? super pg2<? super T>, ? super t52<? super q32>, ? extends Object> block) {
        this.block = (p72<pg2<? super T>, t52<? super q32>, Object>) (p72) block;
    }

    @Override
    public Object b(pg2<? super T> collector, t52<? super q32> continuation) {
        Object result = block.u(collector, continuation);
        // Hand the suspension marker back; otherwise the block has finished
        if (result == b62.c()) {
            return result;
        }
        // Any other result from the block is discarded; callers see only the unit value.
        return q32.a;
    }
}
