/*
 * Tree node for the image filter catalogue. The Context constructor builds a root whose children
 * are seventeen leaf nodes, each wrapping one effects filter, in a fixed order. The no-argument
 * constructor makes a bare node, used for those leaves. Leaves keep a null context and an empty
 * children list; only their handler is set.
 */
package filter;

import effects.AntiqueFilter;
import effects.BrightFilter;
import effects.CircusFilter;
import effects.DarkFilter;
import effects.DewFilter;
import effects.GinkgoFilter;
import effects.GoldFilter;
import effects.GrapeFilter;
import effects.HarvestFilter;
import effects.LatteFilter;
import effects.LomoFilter;
import effects.MemoFilter;
import effects.NaturalFilter;
import effects.PinkFilter;
import effects.StoryFilter;
import effects.VintageFilter;
import effects.WarmFilter;

import imagefilter.ImageFilter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupData {

    public Context context;
    /**
     * Created eagerly, so every node, root or leaf, has a non-null list, which is empty on leaves.
     */
    public List<FilterGroupData> children = new ArrayList<>();
    /**
     * Null on the root built by the Context constructor; set only on its leaves.
     */
    public ImageFilter handler;
    public boolean hasFilter;

    public FilterGroupData(Context context) {
        this.context = context;
        // Leaves are gathered in a local list and appended with one addAll at the end. Children
        // keep the construction order below, from BrightFilter at index 0 to CircusFilter at index
        // 16.
        List<FilterGroupData> groups = new ArrayList<>();
        // Leaves use the no-argument constructor, which builds no nested catalogue; calling the
        // Context constructor here would recurse without end.
        FilterGroupData group = new FilterGroupData();
        // Each filter gets the root's context, since the leaf itself stores none.
        group.handler = new BrightFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new StoryFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new NaturalFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new WarmFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new DewFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new GoldFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new LomoFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new PinkFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new GinkgoFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new VintageFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new MemoFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new LatteFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new DarkFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new AntiqueFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new GrapeFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new HarvestFilter(this.context);
        groups.add(group);
        group = new FilterGroupData();
        group.handler = new CircusFilter(this.context);
        groups.add(group);
        children.addAll(groups);
    }

    public FilterGroupData() {

    }

    /**
     * Returns null when called on the root node.
     */
    public ImageFilter getHandler() {
        return this.handler;
    }
}
