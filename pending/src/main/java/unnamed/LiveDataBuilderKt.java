package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataBuilderKt {
   public static final <T> LiveData<T> liveData(JobContext context, long timeout, Block2<? super EmitScope<T>, ? super ResumeHandle<? super UnitValue>, ? extends Object> block) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(block, "block");
      return new BlockLiveData<>(context, timeout, block);
   }
}
