/*
 * Runs one search over a category snapshot and returns the merged result list. It records the
 * ranker's expanded query in the search UI state and ranks hits with location scoring. It then
 * normalizes sponsored hits against the best score, picks a subset weighted by exposure and merges
 * those picks into the organic hits at slot positions. The body has no suspension point, so the
 * list is returned directly.
 */
package app.profile;

import app.ui2.ProfileAction4;
import app.directory2.CategoryDirectorySnapshot;
import app.engagement.UserPlace;
import app.ranking.Hit;
import app.ranking.ProfileRanker;
import app.ranking.ScoredItem;
import app.ranking.SearchTextUtils;
import app.util2.AppUtils;
import com.evletia.annuairepro242.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CategoryDirectorySnapshot snapshot;
    public final UserPlace place;
    public final long limit;
    public final long ttl;
    public final SearchViewModel viewModel;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public SearchSuspendLambda(CategoryDirectorySnapshot categoryDirectorySnapshot, SearchViewModel searchViewModel, long ttl, UserPlace userPlace, long limit, Continuation continuation) {
        super(2, continuation);
        this.snapshot = categoryDirectorySnapshot;
        this.viewModel = searchViewModel;
        this.ttl = ttl;
        this.place = userPlace;
        this.limit = limit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchSuspendLambda(this.snapshot, this.viewModel, this.ttl, this.place, this.limit, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchSuspendLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        je.z_2.N(obj);
        CategoryDirectorySnapshot categoryDirectorySnapshot = this.snapshot;
        final ProfileRanker profileRanker = (ProfileRanker) categoryDirectorySnapshot.lazyIndex.getValue();
        SearchViewModel searchViewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = searchViewModel.getMutableUiState();
        String query = ((SearchResultsUiState) stateFlow.getValue()).query;

        String expandedQuery = profileRanker.expandQuery(query);
        SearchResultsUiState searchResultsUiState = (SearchResultsUiState) stateFlow.getValue();
        // Stores the expanded query in the UI state before ranking. The search below reads the
        // query field back from the state after this write.
        SearchResultsUiState searchResultsUiState2 = SearchResultsUiState.copy(searchResultsUiState, null, false, false, null, expandedQuery, 0, false, null, null, null, null, false, 16351);
        stateFlow.getClass();
        stateFlow.setValue(searchResultsUiState2);

        // Hits are scored for location through ScoreFunction against the user's place.
        List hits = ProfileRanker.searchWithDefaults(profileRanker, ((SearchResultsUiState) stateFlow.getValue()).query, (Map) categoryDirectorySnapshot.signals, new ScoreFunction(this.place, 1), 500, 8);
        Double maxOrNull;
        Iterator it = hits.iterator();
        if (it.hasNext()) {
            double score = ((Hit) it.next()).score;
            while (it.hasNext()) {
                score = Math.max(score, ((Hit) it.next()).score);
            }
            maxOrNull = Double.valueOf(score);
        } else {
            maxOrNull = null;
        }
        // With no hits the divisor falls back to 1.0; otherwise hit scores 2, 5 and 8 give a
        // divisor of 8.
        double maxScore = maxOrNull != null ? maxOrNull.doubleValue() : 1.0d;
        ArrayList arrayList = new ArrayList();
        // Only hits whose profile has an active sponsorship become candidates for sponsored slots.
        for (Object obj2 : hits) {
            if (((Hit) obj2).profile.isSponsoredActive()) {
                arrayList.add(obj2);
            }
        }
        ArrayList arrayList2 = new ArrayList(je.n_2.Y(arrayList, 10));
        for (Iterator it2 = arrayList.iterator(); it2.hasNext(); it2 = it2) {
            Hit hit = (Hit) it2.next();
            // Normalization is against the best hit overall, not the best sponsored one: a
            // sponsored hit scoring 2 when the top hit scores 8 enters with 0.25.
            arrayList2.add(new ScoredItem(hit.profile, hit.profile.getId(), hit.score / maxScore));
        }
        // SponsoredWeightFunction with kind 1 weights candidates by exposure score under the "sp:"
        // key prefix. ttl and the 0.3 factor go straight to selectDiverse.
        List<Profile> sponsoredPicks = SearchTextUtils.selectDiverse(arrayList2, new SponsoredWeightFunction(this.viewModel, this.limit, 1), this.ttl, 0.3d);
        // Positions 0 and 1 head the slot list, ahead of the spaced slots added below.
        List slots = AppUtils.listOfArgs(new Integer[]{0, 1});
        int size = hits.size();
        // Further sponsored slots at positions 9, 17, 25, ... below the hit count
        List extraSlots;
        if (size <= 0) {
            extraSlots = je.t_2.a;
        } else {
            kotlin.sequences.Sequence sequence = df.m_2.G(9, new ProfileAction4(8, 4));
            extraSlots = df.m_2.J(new df.r_2(sequence, new ProfileAction4(size, 5), 0));
        }
        List slice = je.m_2.A0(slots, extraSlots);
        List<Profile> picked = je.m_2.F0(sponsoredPicks, slice.size());
        ArrayList arrayList3 = new ArrayList(je.n_2.Y(picked, 10));
        for (Iterator it3 = picked.iterator(); it3.hasNext(); it3 = it3) {
            arrayList3.add(((Profile) it3.next()).getId());
        }
        // The picked ids go into a set so the organic list below can drop them, which keeps a
        // sponsored profile from appearing twice.
        Set pickedIds = je.m_2.Q0(arrayList3);
        // Organic profiles keep the ranker's hit order.
        ArrayList arrayList4 = new ArrayList(je.n_2.Y(hits, 10));
        for (Iterator it4 = hits.iterator(); it4.hasNext(); it4 = it4) {
            arrayList4.add(((Hit) it4.next()).profile);
        }
        ArrayList arrayList5 = new ArrayList();
        for (Object obj3 : arrayList4) {
            if (!pickedIds.contains(((Profile) obj3).getId())) {
                arrayList5.add(obj3);
            }
        }
        // The organic list, the picks and the slot positions go to interleave, whose list is the
        // coroutine's result.
        return SearchTextUtils.interleave(arrayList5, picked, slice);
    }
}
