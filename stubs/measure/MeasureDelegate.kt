// Stand-in name measure.MeasureDelegate, as app.util2.AppUtils calls it: androidx.activity.result.contract.ActivityResultContract.SynchronousResult
// (activity 1.9.3), the answer of getSynchronousResult.
package measure

typealias MeasureDelegate = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
