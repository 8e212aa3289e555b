/*
 * Holds one job listing as eleven fields, with value equality, a matching hash and a readable text
 * form. All three compare, hash or print every field. facts is kept as an Object and read back as
 * a Map through getFacts.
 */
package app.directory2;

import java.util.List;
import java.util.Map;

public final class ExtJob {
    public final String id;
    public final String src;
    public final String url;
    public final String title;
    public final String company;
    public final String city;
    public final String contract;
    public final long deadline;
    public final List<String> cats;
    public final long firstSeen;
    /**
     * Only the constructor assigns this field, and always from a Map parameter, which is why
     * getFacts can cast it back to Map.
     */
    public final Object facts;

    /**
     * cats and facts are stored as the given references with no copy, so later changes the caller
     * makes to that list or map show through here.
     */
    public ExtJob(String id, String src, String url, String title, String company, String city, String contract, long deadline, List cats, long firstSeen, Map facts) {
        this.id = id;
        this.src = src;
        this.url = url;
        this.title = title;
        this.company = company;
        this.city = city;
        this.contract = contract;
        this.deadline = deadline;
        this.cats = cats;
        this.firstSeen = firstSeen;
        this.facts = facts;
    }

    public final Map getFacts() {
        return (Map) this.facts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtJob)) {
            return false;
        }
        ExtJob extJob = (ExtJob) other;
        // The two longs are compared with != and every other field with equals, so a null
        // reference field in this object throws NullPointerException instead of returning false.
        if (!this.id.equals(extJob.id) || !this.src.equals(extJob.src) || !this.url.equals(extJob.url) || !this.title.equals(extJob.title) || !this.company.equals(extJob.company) || !this.city.equals(extJob.city) || !this.contract.equals(extJob.contract) || this.deadline != extJob.deadline || !this.cats.equals(extJob.cats) || this.firstSeen != extJob.firstSeen || !this.facts.equals(extJob.facts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, starting from id and ending
        // with facts, and int overflow simply wraps. Because the same fields are used as in
        // equals, equal jobs always hash alike.
        return (((((((((((((((((((this.id.hashCode() * 31) + this.src.hashCode()) * 31) + this.url.hashCode()) * 31) + this.title.hashCode()) * 31) + this.company.hashCode()) * 31) + this.city.hashCode()) * 31) + this.contract.hashCode()) * 31) + Long.hashCode(this.deadline)) * 31) + this.cats.hashCode()) * 31) + Long.hashCode(this.firstSeen)) * 31) + this.facts.hashCode();
    }

    @Override
    public final String toString() {
        // For example, this prints as "ExtJob(id=..., src=..., ..., facts=...)", with the fields
        // in declaration order and the list and map in their own toString form.
        return "ExtJob(id=" + this.id + ", src=" + this.src + ", url=" + this.url + ", title=" + this.title + ", company=" + this.company + ", city=" + this.city + ", contract=" + this.contract + ", deadline=" + this.deadline + ", cats=" + this.cats + ", firstSeen=" + this.firstSeen + ", facts=" + this.facts + ')';
    }
}
